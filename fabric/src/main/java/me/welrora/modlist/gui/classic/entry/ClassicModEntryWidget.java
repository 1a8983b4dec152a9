/*
 * Draws one row of the classic list: a tinted background that brightens on hover, a 20-pixel icon
 * centred vertically at the left, then the mod's name with its id and version below. The icon id
 * is looked up once from IconLoader when the row is built. Any click on the row passes its mod to
 * the onSelect callback and reports the click as handled.
 */
package me.welrora.modlist.gui.classic.entry;

import java.util.function.Consumer;

import me.welrora.modlist.icons.IconLoader;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4280;

public class ClassicModEntryWidget extends class_4280.class_4281<ClassicModEntryWidget> {

    private final ModContainer container;
    private final Consumer<ModContainer> onSelect;
    private final class_310 client;
    private final class_2960 iconId;

    public ClassicModEntryWidget(ModContainer container, Consumer<ModContainer> onSelect, class_310 client) {
        this.container = container;
        this.onSelect = onSelect;
        this.client = client;
        this.iconId = IconLoader.getIcon(container.getMetadata().getId());
    }

    @Override
    public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                       int mouseX, int mouseY, boolean hovered, float tickDelta) {

        int bg = hovered ? 0x55FFFFFF : 0x33000000;
        context.method_25294(x, y, x + entryWidth, y + entryHeight, bg);

        int iconSize = 20;
        int iconX = x + 2;
        // For an entryHeight of 24, (24 - 20) / 2 = 2 leaves 2 pixels above and below the icon.
        int iconY = y + (entryHeight - iconSize) / 2;

        context.method_25290(
                iconId,
                iconX,
                iconY,
                0.0F,
                0.0F,
                iconSize,
                iconSize,
                iconSize,
                iconSize
        );

        ModMetadata meta = container.getMetadata();

        // The text starts 4 pixels right of the icon, so x + 2 + 20 + 4 = x + 26.
        int textX = iconX + iconSize + 4;
        int textY = y + 4;

        context.method_25303(client.field_1772, meta.getName(), textX, textY, 0xFFFFFF);
        textY += 10;

        String idAndVersion = meta.getId() + "  " + meta.getVersion().getFriendlyString();
        context.method_25303(client.field_1772, idAndVersion, textX, textY, 0xAAAAAA);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The mouse button is not checked, so right and middle clicks also select the row.
        onSelect.accept(container);
        return true;
    }

    @Override
    public class_2561 method_37006() {
        return class_2561.method_43470(container.getMetadata().getName());
    }
}
