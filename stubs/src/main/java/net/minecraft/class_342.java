// Stand-in for Minecraft's TextFieldWidget: a click inside focuses it; while focused, characters and backspace edit it.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 implements class_364 {
    private final class_327 textRenderer;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener = text -> { };
    private boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        focused = true;
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) return false;
        // No length limit applies here, unlike Minecraft, whose field takes 32 characters by
        // default.
        setText(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != 259) return false;
        // Backspace always drops the last character here; Minecraft deletes before the cursor,
        // which this stub lacks.
        if (!text.isEmpty()) setText(text.substring(0, text.length() - 1));
        return true;
    }

    private void setText(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        String shown = text.isEmpty() && placeholder != null ? placeholder.getString() : text;
        context.method_25303(textRenderer, shown, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
