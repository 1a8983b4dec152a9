package me.welrora.modlist;

import me.welrora.modlist.config.ConfigManager;

import net.fabricmc.api.ModInitializer;

public class ModList implements ModInitializer {
    @Override
    public void onInitialize() {
        ConfigManager.load();
        System.out.println("[Mod List] Loaded config.");
    }
}
