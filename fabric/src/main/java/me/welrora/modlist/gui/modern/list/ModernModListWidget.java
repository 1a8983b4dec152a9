/*
 * A scrolling list of ModernModEntryWidget rows whose horizontal extent comes from explicit left
 * and right bounds rather than from the width passed to the superclass. Rows are created through
 * addEntry, and each one shares the list's client and the caller's selection callback.
 */
package me.welrora.modlist.gui.modern.list;

import java.util.function.Consumer;

import me.welrora.modlist.gui.modern.entry.ModernModEntryWidget;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4280;

import org.jetbrains.annotations.Nullable;

public class ModernModListWidget extends class_4280<ModernModEntryWidget> {

    private final int left;
    private final int right;

    public ModernModListWidget(class_310 client,
                               int width,
                               int height,
                               int top,
                               int bottom,
                               int itemHeight,
                               int left,
                               int right) {
        super(client, width, height, top, bottom, itemHeight);
        this.left = left;
        this.right = right;
    }

    public void addEntry(ModContainer container, Consumer<ModContainer> onSelect) {
        this.method_25321(
                new ModernModEntryWidget(container, onSelect, this.field_22740)
        );
    }

    @Override
    public void method_25339() {
        // Empties the inherited child list in place, so the list can be filled again through
        // addEntry.
        this.method_25396().clear();
    }

    @Override
    public int method_25322() {
        // With left 10 and right 210 this returns 200, and the method below returns 204.
        return this.right - this.left;
    }

    @Override
    protected int method_25329() {
        return this.right - 6;
    }

    public int method_25342() {
        return this.left;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Only delegates to the superclass, with no extra drawing.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Nullable
    @Override
    public class_364 method_25399() {
        // Returns whatever the superclass method_25336 reports, unchanged.
        return super.method_25336();
    }
}
