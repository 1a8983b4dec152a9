// Stand-in for Forge's ModList: the mods the loader found; the newest one made is the game's.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModList {
    private static ModList current;
    private final List<IModInfo> mods;

    public ModList(List<IModInfo> mods) {
        this.mods = mods;
        current = this;
    }

    public static ModList get() {
        return current;
    }

    public List<IModInfo> getMods() {
        return mods;
    }
}
