/*
 * Draws one row of a mod list and reports that row's mod to a callback on any click. The row shows
 * a hover-dependent background, the mod's icon, then its name above a line holding its id and
 * version. The icon identifier is resolved once, in the constructor, through IconLoader. The
 * metadata is read again on every draw.
 */
package me.welrora.modlist.gui.modern.entry;

import java.util.function.Consumer;

import me.welrora.modlist.icons.IconLoader;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4280;

public class ModernModEntryWidget extends class_4280.class_4281<ModernModEntryWidget> {

    private final ModContainer container;
    private final Consumer<ModContainer> onSelect;
    private final class_310 client;

    private final class_2960 iconId;

    public ModernModEntryWidget(ModContainer container,
                                Consumer<ModContainer> onSelect,
                                class_310 client) {
        this.container = container;
        this.onSelect = onSelect;
        this.client = client;
        // Any icon loading and registration therefore happens when the row is built, not while
        // drawing.
        this.iconId = IconLoader.getIcon(container.getMetadata().getId());
    }

    @Override
    public void method_25343(class_332 context,
                       int index,
                       int y,
                       int x,
                       int entryWidth,
                       int entryHeight,
                       int mouseX,
                       int mouseY,
                       boolean hovered,
                       float tickDelta) {

        int bg = hovered ? 0x662196F3 : 0x3318212B;
        // The coordinates are inset 2 pixels from every edge of the row, so adjacent rows leave a
        // visible gap.
        context.method_25294(x + 2, y + 2, x + entryWidth - 2, y + entryHeight - 2, bg);

        int iconSize = 20;
        int iconX = x + 8;
        // The 20-pixel icon is centered vertically: with entryHeight 32 it starts at y + 6.
        int iconY = y + (entryHeight - iconSize) / 2;

        context.method_25290(
                iconId,
                iconX, iconY,
                0.0F, 0.0F,
                iconSize, iconSize,
                iconSize, iconSize
        );

        ModMetadata meta = container.getMetadata();

        // Text starts 6 pixels right of the icon, which puts it at x + 34.
        int textX = iconX + iconSize + 6;
        int textY = y + 6;

        context.method_25303(client.field_1772, meta.getName(), textX, textY, 0xFFFFFFFF);
        // The id-and-version line sits 11 pixels below the name, at y + 17.
        textY += 11;

        String idAndVersion = meta.getId() + "  \u2022  " + meta.getVersion().getFriendlyString();
        context.method_25303(client.field_1772, idAndVersion, textX, textY, 0xFFB0BEC5);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Every button at any position selects the mod, and returning true reports the click as
        // handled.
        onSelect.accept(container);
        return true;
    }

    @Override
    public class_2561 method_37006() {
        return class_2561.method_43470(container.getMetadata().getName());
    }
}
