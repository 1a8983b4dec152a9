// Stand-in for Minecraft's DrawContext: prints each text and texture drawn, with its position; fills draw nothing.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        out.println("text " + x + "," + y + ": " + text);
    }

    public void method_35720(class_327 textRenderer, class_5481 line, int x, int y, int color) {
        method_25303(textRenderer, line.text(), x, y, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25303(textRenderer, text.getString(), centerX - text.getString().length() * 3, y, color);
    }

    /**
     * Checking whether the texture is registered or on the class path only serves to print the
     * missing mark here; Minecraft just draws it.
     */
    public void method_25290(class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = class_310.method_1551().method_1531().isRegistered(id)
                || getClass().getResource("/assets/" + id.namespace() + "/" + id.path()) != null;
        out.println("texture " + x + "," + y + ": " + id + (found ? "" : " (missing)"));
    }
}
