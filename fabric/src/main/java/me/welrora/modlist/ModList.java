/*
 * Runs once when the mod starts. It loads the saved settings through ConfigManager, then registers
 * a /mods command that pages through the installed mods. The optional page argument must be 1 or
 * more, enforced by its integer argument type; with no argument, page 1 is shown. Each run of the
 * command re-reads the loader's mod list, drops the entries isRealMod rejects, sorts the rest by
 * id and prints ten per page.
 */
package me.welrora.modlist;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Comparator;
import java.util.List;

import me.welrora.modlist.config.ConfigManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ModList implements ModInitializer {
    public static final String MOD_ID = "modlist";
    public static final String VERSION = "2.0.3";

    @Override
    public void onInitialize() {
        ConfigManager.load();
        System.out.println("[Mod List] Loaded config.");

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("mods")
                    .executes(ctx -> listMods(ctx.getSource(), 1))
                    .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                            .executes(ctx -> listMods(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "page"))))
        )

        );
    }

    /**
     * Accepts a mod unless its metadata type is builtin or library, its id is exactly fabricloader
     * or java, or its id starts with one of the listed prefixes. Because these are prefix matches,
     * any id that begins with, say, fabric-rendering is dropped as well.
     */
    private static boolean isRealMod(ModContainer mod) {
        var type = mod.getMetadata().getType();
        var id = mod.getMetadata().getId();

        if (type.equals("builtin") || type.equals("library")) return false;

        return !id.equals("fabricloader")
                && !id.startsWith("fabric-resource-loader")
                && !id.startsWith("fabric-api-base")
                && !id.startsWith("fabric-api-lookup-api")
                && !id.startsWith("fabric-lifecycle-events")
                && !id.startsWith("fabric-networking-api")
                && !id.startsWith("fabric-registry-sync")
                && !id.startsWith("fabric-command-api")
                && !id.startsWith("fabric-rendering")
                && !id.startsWith("fabric-key-binding-api")
                && !id.startsWith("fabric-crash-report-info")
                && !id.equals("java");
    }

    private int listMods(class_2168 source, int page) {
        List<ModContainer> mods = FabricLoader.getInstance().getAllMods().stream()
                .filter(ModList::isRealMod)
                .sorted(Comparator.comparing(m -> m.getMetadata().getId()))
                .toList();

        int pageSize = 10;
        // Rounds up so a partial last page counts: 23 mods give 23 / 10.0 = 2.3, so 3 pages. If no
        // mods are left after filtering, the count is 0 and every page falls outside the range.
        int totalPages = (int) Math.ceil(mods.size() / (double) pageSize);
        if (page < 1 || page > totalPages) {
            source.method_9226(() -> class_2561.method_43470("§cInvalid page. Must be between 1 and " + totalPages + "."), false);
            return 0;
        }

        // For page 3 of 23 mods, start is 20 and end is clamped to 23, so only the last three
        // lines print.
        int start = (page - 1) * pageSize;
        int end = Math.min(start + pageSize, mods.size());

        source.method_9226(() -> class_2561.method_43470("§6----[ Installed Mods (Page " + page + "/" + totalPages + ") ]----"), false);
        for (int i = start; i < end; i++) {
            var mod = mods.get(i);
            String line = "§e" + mod.getMetadata().getName() + " §7(" + mod.getMetadata().getId() + ") §f" + "- v" + mod.getMetadata().getVersion().getFriendlyString();
            source.method_9226(() -> class_2561.method_43470(line), false);
        }

        // The command returns 1 when a page was shown and 0 when the page was rejected.
        return 1;
    }
}
