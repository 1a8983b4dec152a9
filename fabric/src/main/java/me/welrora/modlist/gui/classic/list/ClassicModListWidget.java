/*
 * A scrolling list of ClassicModEntryWidget rows built on class_4280, where addEntry wraps each
 * mod container with its select callback. The left and right bounds passed to the constructor are
 * kept apart from the width and height given to the superclass, and the two overrides report only
 * those bounds.
 */
package me.welrora.modlist.gui.classic.list;

import java.util.function.Consumer;

import me.welrora.modlist.gui.classic.entry.ClassicModEntryWidget;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_310;
import net.minecraft.class_4280;

/**
 * The classic screen's list. Rows span left to right, as in the modern list.
 */
public class ClassicModListWidget extends class_4280<ClassicModEntryWidget> {

    /**
     * Fixed at construction: with left 20 and right 200, method_25322 gives 180 and method_25342
     * gives 20.
     */
    private final int left;
    private final int right;

    public ClassicModListWidget(class_310 client,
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

    /**
     * Each entry gets this list's field_22740 and calls onSelect with its own container.
     */
    public void addEntry(ModContainer container, Consumer<ModContainer> onSelect) {
        this.method_25321(
                new ClassicModEntryWidget(container, onSelect, this.field_22740)
        );
    }

    @Override
    public int method_25322() {
        return this.right - this.left;
    }

    @Override
    public int method_25342() {
        return this.left;
    }
}
