// Stand-in for Minecraft's MinecraftClient: the one client with its window, player, open screen, text renderer and textures.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041();
    private final class_1060 textureManager = new class_1060();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public void method_1507(class_437 screen) {
        class_304.releaseAll();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 400, 240);
    }
}
