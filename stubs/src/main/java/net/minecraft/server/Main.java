// Stand-in for the Forge server's start: finds the mods, constructs their @Mod classes, then runs console commands from standard input.
package net.minecraft.server;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.language.IModInfo;
import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class Main {
    record ModInfo(String getModId, String getDisplayName, String getDescription, ArtifactVersion getVersion) implements IModInfo {
        ModInfo(String id, String name, String description, String version) {
            this(id, name, description, new DefaultArtifactVersion(version));
        }
    }

    public static void main(String[] args) throws Exception {
        List<Path> roots = modRoots(gameDir(args), "META-INF/mods.toml");
        ClassLoader loader = loader(roots);
        List<IModInfo> mods = new ArrayList<>(List.of(new ModInfo("minecraft", "Minecraft", null, "1.20.1"), new ModInfo("forge", "Forge", null, "47.2.0")));
        List<String> ids = new ArrayList<>();
        for (Path root : roots) {
            try (Reader reader = Files.newBufferedReader(root.resolve("META-INF/mods.toml"))) {
                List<Config> entries = new TomlParser().parse(reader).get("mods");
                for (Config entry : entries) {
                    String id = entry.get("modId");
                    // No dependency or version range from mods.toml is checked, unlike Forge,
                    // which stops loading on an unmet mandatory one.
                    mods.add(new ModInfo(id, entry.getOrElse("displayName", id), entry.get("description"), entry.getOrElse("version", "1")));
                    ids.add(id);
                }
            }
        }
        new ModList(mods);
        for (Path root : roots) {
            // Classes are loaded here to read their annotation; Forge finds @Mod classes by
            // scanning class files without loading them.
            for (Class<?> modClass : classes(root, loader)) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod != null && ids.contains(mod.value())) modClass.getConstructor().newInstance();
            }
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        CommandSourceStack console = new CommandSourceStack(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public static Path gameDir(String[] args) {
        return Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
    }

    // The roots of the mods that hold the file: those on the class path, then each folder or jar in gameDir/mods.
    public static List<Path> modRoots(Path gameDir, String file) throws Exception {
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources(file))) {
            URI root = URI.create(url.toString().substring(0, url.toString().length() - file.length()));
            roots.add(root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root));
        }
        Path modsDir = gameDir.resolve("mods");
        if (!Files.isDirectory(modsDir)) return roots;
        try (Stream<Path> entries = Files.list(modsDir)) {
            for (Path entry : entries.sorted().toList()) {
                Path root = entry.toString().endsWith(".jar") ? FileSystems.newFileSystem(entry).getPath("/") : entry;
                if (Files.exists(root.resolve(file))) roots.add(root);
            }
        }
        return roots;
    }

    public static ClassLoader loader(List<Path> roots) throws IOException {
        List<URL> urls = new ArrayList<>();
        for (Path root : roots) urls.add(root.toUri().toURL());
        return new URLClassLoader(urls.toArray(URL[]::new), Main.class.getClassLoader());
    }

    static List<Class<?>> classes(Path root, ClassLoader loader) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (LinkageError | ClassNotFoundException e) {
                    // a class whose dependencies are not here is not a mod class
                }
            }
        }
        return classes;
    }
}
