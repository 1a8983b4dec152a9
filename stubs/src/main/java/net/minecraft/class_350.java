// Stand-in for Minecraft's EntryListWidget: rows itemHeight apart from top, scrolled, drawn while between top and bottom; a click goes to its row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_362 {
    protected final class_310 field_22740;
    private final int width;
    private final int top;
    private final int bottom;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scroll;
    private E selected;

    protected class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22740 = client;
        this.width = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    protected void method_25339() {
        entries.clear();
    }

    public List<E> method_25396() {
        return entries;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return width / 2 + 124;
    }

    public int method_25342() {
        return width / 2 - method_25322() / 2 + 2;
    }

    public E method_25336() {
        return selected;
    }

    private void setScroll(double value) {
        scroll = Math.max(0, Math.min(value, entries.size() * itemHeight - (bottom - top)));
    }

    /**
     * Only the visible entries are drawn here, without the background, scrollbar and selection
     * outline that Minecraft draws.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        setScroll(scroll);
        int x = method_25342();
        int rowWidth = method_25322();
        for (int i = 0; i < entries.size(); i++) {
            int y = top + i * itemHeight - (int) scroll;
            if (y + itemHeight <= top || y >= bottom) continue;
            boolean hovered = mouseX >= x && mouseX < x + rowWidth && mouseY >= y && mouseY < y + itemHeight;
            entries.get(i).method_25343(context, i, y, x, rowWidth, itemHeight - 4, mouseX, mouseY, hovered, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        setScroll(scroll);
        int row = (int) Math.floor((mouseY - top + scroll) / itemHeight);
        int x = method_25342();
        // A click on the scrollbar that Minecraft places to the right of the rows is not handled
        // here.
        if (mouseX < x || mouseX >= x + method_25322() || mouseY < top || mouseY >= bottom || row >= entries.size()) return false;
        if (!entries.get(row).method_25402(mouseX, mouseY, button)) return false;
        selected = entries.get(row);
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        setScroll(scroll - amount * itemHeight / 2);
        return true;
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
