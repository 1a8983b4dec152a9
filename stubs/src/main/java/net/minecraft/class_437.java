// Stand-in for Minecraft's Screen: its children take input in order, the first that takes it wins; render draws its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4185> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected <T extends class_4185> T method_37063(T button) {
        drawables.add(button);
        return method_25429(button);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : drawables) button.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws nothing here, unlike Minecraft, which draws a background.
     */
    public void method_25420(class_332 context) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(child -> child.method_25402(mouseX, mouseY, button));
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return children.stream().anyMatch(child -> child.method_25401(mouseX, mouseY, amount));
    }

    /**
     * Characters and keys go to each child in turn here; Minecraft sends them only to the focused
     * child and closes the screen on Escape.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        return children.stream().anyMatch(child -> child.method_25400(chr, modifiers));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return children.stream().anyMatch(child -> child.method_25404(keyCode, scanCode, modifiers));
    }
}
