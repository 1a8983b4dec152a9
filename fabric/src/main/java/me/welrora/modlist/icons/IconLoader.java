/*
 * Maps a mod id to a texture identifier by loading the mod's root icon.png once, registering it
 * under modlist:icon/<id>, and caching the result. Any failure caches a shared placeholder
 * identifier instead, so each id is resolved at most once. Failures include an unknown mod and a
 * missing or unreadable file.
 */
package me.welrora.modlist.icons;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class IconLoader {

    private static final Map<String, class_2960> ICON_CACHE = new HashMap<>();

    public static class_2960 getIcon(String modId) {
        // Placeholder entries are cache hits too, so a mod that failed is never reloaded.
        if (ICON_CACHE.containsKey(modId)) return ICON_CACHE.get(modId);

        ModContainer container = FabricLoader.getInstance()
                .getModContainer(modId)
                .orElse(null);

        if (container == null) return cachePlaceholder(modId);

        try {
            InputStream stream = container.findPath("icon.png")
                    .map(path -> {
                        try {
                            return Files.newInputStream(path);
                        } catch (Exception e) {
                            // An open failure becomes null and falls through to the placeholder
                            // below.
                            return null;
                        }
                    })
                    .orElse(null);

            if (stream == null) return cachePlaceholder(modId);

            class_1011 img;
            // try-with-resources closes the stream once the image is read, even if decoding
            // throws.
            try (stream) {
                img = class_1011.method_4309(stream);
            }
            class_2960 id = new class_2960("modlist", "icon/" + modId);

            class_310.method_1551().method_1531()
                    .method_4616(id, new class_1043(img));

            ICON_CACHE.put(modId, id);
            return id;

        } catch (Exception e) {
            return cachePlaceholder(modId);
        }
    }

    // Remembers the placeholder so the icon lookup is not retried for this mod
    private static class_2960 cachePlaceholder(String modId) {
        class_2960 id = new class_2960("modlist", "textures/placeholder.png");
        ICON_CACHE.put(modId, id);
        return id;
    }
}
