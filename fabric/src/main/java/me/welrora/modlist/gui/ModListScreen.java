/*
 * Opens the mod list in the style named by the saved uiMode: "modern", in any letter case, picks
 * the modern screen, and every other value picks the classic one. ConfigManager.load must have run
 * first.
 */
package me.welrora.modlist.gui;

import me.welrora.modlist.config.ConfigManager;
import me.welrora.modlist.gui.classic.ClassicModListScreen;
import me.welrora.modlist.gui.modern.ModernModListScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;

public class ModListScreen {

    public static void open() {
        String mode = ConfigManager.get().uiMode;

        class_437 screen;
        if (mode.equalsIgnoreCase("modern")) {
            screen = new ModernModListScreen();
        } else {
            screen = new ClassicModListScreen();
        }

        class_310.method_1551().method_1507(screen);
    }
}
