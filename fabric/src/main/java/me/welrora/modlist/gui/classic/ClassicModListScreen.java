/*
 * Shows a two-column mod browser, with a scrolling list of rows on the left half and a details
 * panel on the right half for the mod last clicked. Each row gets setSelectedMod as its callback,
 * so a click stores the mod in selectedMod and the next frame draws its name, id, version and
 * wrapped description. The Done button closes the screen by setting no screen on the client.
 */
package me.welrora.modlist.gui.classic;

import java.util.List;

import me.welrora.modlist.gui.classic.list.ClassicModListWidget;
import me.welrora.modlist.util.ModInfoProvider;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

public class ClassicModListScreen extends class_437 {

    private ClassicModListWidget modListWidget;
    /**
     * Null until a row is clicked, and the panel shows a prompt while it is null.
     */
    private ModContainer selectedMod;

    public ClassicModListScreen() {
        super(class_2561.method_43470("Mod List (Classic)"));
    }

    /**
     * Runs on each setup of the screen, so the list widget is rebuilt from ModInfoProvider.getMods
     * in the order that method returns. selectedMod is not reset here, so an earlier selection
     * survives a rebuild.
     */
    @Override
    protected void method_25426() {
        List<ModContainer> mods = ModInfoProvider.getMods();

        int listLeft = 20;
        // The list spans x 20 to half the width minus 10. On a 400-wide screen that is 20 to 190,
        // which leaves 210 to 380 for the panel.
        int listRight = this.field_22789 / 2 - 10;

        modListWidget = new ClassicModListWidget(
                field_22787,
                field_22789,
                field_22790,
                40,
                field_22790 - 40,
                24,
                listLeft,
                listRight
        );

        for (ModContainer container : mods) {
            modListWidget.addEntry(container, this::setSelectedMod);
        }

        this.method_25429(modListWidget);

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Done"), b -> {
                    assert field_22787 != null;
                    field_22787.method_1507(null);
                })
                        .method_46434(field_22789 / 2 - 40, field_22790 - 30, 80, 20)
                        .method_46431()
        );
    }

    private void setSelectedMod(ModContainer container) {
        this.selectedMod = container;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        // Title
        context.method_27534(field_22793, field_22785, field_22789 / 2, 10, 0xFFFFFF);

        // Left list
        modListWidget.method_25394(context, mouseX, mouseY, delta);

        // Right info panel
        renderRightPanel(context);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void renderRightPanel(class_332 context) {
        int left = field_22789 / 2 + 10;
        int right = field_22789 - 20;
        int top = 40;
        int bottom = field_22790 - 40;

        context.method_25294(left, top, right, bottom, 0xAA000000);

        if (selectedMod == null) {
            context.method_25303(field_22793, "Select a mod.", left + 6, top + 6, 0xFFFFFF);
            return;
        }

        ModMetadata meta = selectedMod.getMetadata();

        int x = left + 6;
        int y = top + 6;

        context.method_25303(field_22793, meta.getName(), x, y, 0xFFFFFF);
        y += 12;

        context.method_25303(field_22793, "ID: " + meta.getId(), x, y, 0xAAAAAA);
        y += 10;

        context.method_25303(field_22793, "Version: " + meta.getVersion().getFriendlyString(), x, y, 0xAAAAAA);
        y += 10;

        String desc = meta.getDescription();
        if (desc == null || desc.isBlank()) desc = "No description.";

        int maxWidth = right - left - 12;

        // Wraps the description to the panel's inner width, which is the panel width minus 6
        // pixels on each side. It stops once y passes 10 pixels above the panel bottom, so long
        // text is cut off instead of running past the panel.
        for (class_5481 line : field_22793.method_1728(class_2561.method_43470(desc), maxWidth)) {
            context.method_35720(field_22793, line, x, y, 0xDDDDDD);
            y += 10;
            if (y > bottom - 10) break;
        }
    }
}
