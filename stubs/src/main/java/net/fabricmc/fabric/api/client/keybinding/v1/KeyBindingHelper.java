// Stand-in for Fabric API's KeyBindingHelper: every key binding made is live, so registering hands it back.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
