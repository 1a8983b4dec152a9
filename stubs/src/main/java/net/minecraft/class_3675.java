// Stand-in for Minecraft's InputUtil: which keys are held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    public static final Set<Integer> HELD_KEYS = new HashSet<>();

    public static boolean method_15987(long window, int key) {
        return HELD_KEYS.contains(key);
    }

    public enum class_307 {
        field_1668
    }
}
