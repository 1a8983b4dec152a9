// Stand-in for the Minecraft client's start: finds the Fabric mods, runs their entrypoints, then plays each input line, followed by a client tick and a printed frame.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_7157;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = net.minecraft.server.Main.gameDir(args);
        List<Path> roots = net.minecraft.server.Main.modRoots(gameDir, "fabric.mod.json");
        ClassLoader loader = net.minecraft.server.Main.loader(roots);
        List<ModContainer> mods = new ArrayList<>(List.of(builtin("minecraft", "Minecraft", "1.20.1"),
                builtin("java", "Java", System.getProperty("java.specification.version")), builtin("fabricloader", "Fabric Loader", "0.14.21")));
        Map<String, List<String>> entrypoints = Map.of("main", new ArrayList<>(), "client", new ArrayList<>());
        // Mods are taken as found, with no dependency, version or duplicate-id checks, which
        // Fabric Loader makes before any entrypoint runs.
        for (Path root : roots) {
            JsonObject json = JsonParser.parseString(Files.readString(root.resolve("fabric.mod.json"))).getAsJsonObject();
            String id = json.get("id").getAsString();
            List<Person> authors = new ArrayList<>();
            for (JsonElement author : json.has("authors") ? json.getAsJsonArray("authors") : List.<JsonElement>of()) {
                authors.add(new Person(author.isJsonObject() ? author.getAsJsonObject().get("name").getAsString() : author.getAsString()));
            }
            mods.add(new ModContainer(new ModMetadata("fabric", id, string(json, "name", id), new Version(string(json, "version", "0")),
                    string(json, "description", ""), authors), root));
            JsonObject declared = json.getAsJsonObject("entrypoints");
            for (String kind : entrypoints.keySet()) {
                if (declared == null || !declared.has(kind)) continue;
                // Each entrypoint here must be a plain class name; Fabric Loader also takes
                // objects with an adapter and a value, and Class::member references.
                for (JsonElement name : declared.getAsJsonArray(kind)) entrypoints.get(kind).add(name.getAsString());
            }
        }
        new FabricLoader(gameDir, mods);
        for (String name : entrypoints.get("main")) ((ModInitializer) loader.loadClass(name).getConstructor().newInstance()).onInitialize();
        for (String name : entrypoints.get("client")) ((ClientModInitializer) loader.loadClass(name).getConstructor().newInstance()).onInitializeClient();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // This callback fires once at start, on a dispatcher fed by input lines; Fabric fires it
        // when a server sets up its commands.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);

        class_310 client = class_310.method_1551();
        class_2168 player = new class_2168();
        int mouseX = 0;
        int mouseY = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] words = line.split(" ");
            class_437 screen = client.field_1755;
            switch (words[0]) {
                case "join" -> client.field_1724 = new class_746();
                case "press" -> {
                    int key = Integer.parseInt(words[1]);
                    class_3675.HELD_KEYS.add(key);
                    if (screen == null) class_304.setKeyPressed(key, true);
                    else screen.method_25404(key, 0, 0);
                }
                case "release" -> {
                    int key = Integer.parseInt(words[1]);
                    class_3675.HELD_KEYS.remove(key);
                    class_304.setKeyPressed(key, false);
                }
                case "type" -> {
                    if (screen != null) for (char chr : line.substring(5).toCharArray()) screen.method_25400(chr, 0);
                }
                case "click", "scroll" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    if (screen == null) break;
                    if (words[0].equals("click")) screen.method_25402(mouseX, mouseY, 0);
                    else screen.method_25401(mouseX, mouseY, Double.parseDouble(words[3]));
                }
                default -> {
                    try {
                        if (line.startsWith("/")) dispatcher.execute(line.substring(1), player);
                    } catch (CommandSyntaxException e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            if (client.field_1755 != null) client.field_1755.method_25394(new class_332(System.out), mouseX, mouseY, 0);
        }
    }

    private static ModContainer builtin(String id, String name, String version) {
        return new ModContainer(new ModMetadata("builtin", id, name, new Version(version), "", List.of()), null);
    }

    private static String string(JsonObject json, String key, String fallback) {
        return json.has(key) ? json.get(key).getAsString() : fallback;
    }
}
