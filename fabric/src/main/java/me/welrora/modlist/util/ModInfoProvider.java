/*
 * Returns every mod container the Fabric loader reports, copied into a list through a stream.
 */
package me.welrora.modlist.util;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class ModInfoProvider {
    public static List<ModContainer> getMods() {
       return FabricLoader.getInstance().getAllMods().stream().toList();
    }
}
