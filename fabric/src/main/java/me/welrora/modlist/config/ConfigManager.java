/*
 * Keeps one shared ModListConfig in memory, backed by modlist.json in the loader's config folder
 * and written as pretty-printed JSON by Gson. load must run before save or get, because it sets
 * both the file path and the config. After that, other code edits the returned object's fields
 * directly and calls save to persist them.
 */
package me.welrora.modlist.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "modlist.json";

    private static ModListConfig config;
    private static Path configPath;

    public static void load() {
        configPath = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);

        if (!Files.exists(configPath)) {
            config = new ModListConfig();
            save();
            return;
        }

        try {
            String json = Files.readString(configPath);
            config = GSON.fromJson(json, ModListConfig.class);

            // An empty file parses to null, so defaults are stored and written back.
            if (config == null) {
                config = new ModListConfig();
                save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            config = new ModListConfig();
            save();
        }
    }

    public static void save() {
        try {
            Files.writeString(configPath, GSON.toJson(config));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ModListConfig get() {
        return config;
    }
}
