/*
 * Shows a searchable mod browser: a search box and filtered list on the left, a details panel on
 * the right and a Done button at the bottom right. Setup sorts all mods by display name ignoring
 * case and keeps them in allMods. Each change in the search box stores the lowered, trimmed text
 * in lastSearch, and reloadList clears the list and re-adds only the matching mods. Mouse, scroll
 * and key events go to the search box or list first, and reach the base screen only if unhandled.
 */
package me.welrora.modlist.gui.modern;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.welrora.modlist.gui.modern.list.ModernModListWidget;
import me.welrora.modlist.util.ModInfoProvider;

import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;

public class ModernModListScreen extends class_437 {

    private ModernModListWidget modListWidget;
    private class_4185 doneButton;
    private class_342 searchBox;

    /**
     * Set by row clicks through setSelectedMod and read each frame by renderRightPanel.
     */
    private ModContainer selectedMod;

    /**
     * Holds the sorted mods from the last setup. reloadList always filters this list rather than
     * the widget's current entries, so clearing the search brings every mod back.
     */
    private List<ModContainer> allMods = new ArrayList<>();
    private String lastSearch = "";

    public ModernModListScreen() {
        super(class_2561.method_43470("Mod List (Modern)"));
    }

    @Override
    protected void method_25426() {
        // compareToIgnoreCase puts "apple", "Banana", "cherry" in alphabetical order, where a
        // plain comparison would put "Banana" first.
        allMods = ModInfoProvider.getMods().stream()
                .sorted((a, b) -> a.getMetadata().getName().compareToIgnoreCase(b.getMetadata().getName()))
                .toList();

        int top = 50;
        int bottom = field_22790 - 40;
        int listLeft = 20;
        int listRight = field_22789 / 2 - 10;

        // Search box
        searchBox = new class_342(
                field_22793,
                listLeft,
                20,
                listRight - listLeft,
                20,
                class_2561.method_43470("Search mods")
        );
        searchBox.method_47404(class_2561.method_43470("Search mods..."));
        // The responder fires on every text change, so the list is refiltered on each keystroke.
        searchBox.method_1863(this::onSearchChanged);
        // A setup run again, as on a resize, makes a new empty box, so the filter starts empty too.
        lastSearch = "";
        this.method_25429(searchBox);

        // Mod list
        modListWidget = new ModernModListWidget(
                field_22787,
                field_22789,
                field_22790,
                top,
                bottom,
                26,
                listLeft,
                listRight
        );
        this.method_25429(modListWidget);

        // This call must come after the list widget is created, because reloadList fills
        // modListWidget.
        reloadList();

        // Done button
        doneButton = class_4185.method_46430(class_2561.method_43470("Done"), b -> {
                    assert field_22787 != null;
                    field_22787.method_1507(null);
                })
                .method_46434(field_22789 - 100, field_22790 - 30, 80, 20)
                .method_46431();
        this.method_37063(doneButton);
    }

    private void onSearchChanged(String text) {
        // Typing "  Sodium " stores "sodium", which then matches a name like "Sodium Extra" or any
        // id that contains "sodium".
        this.lastSearch = text.toLowerCase(Locale.ROOT).trim();
        reloadList();
    }

    private void reloadList() {
        modListWidget.method_25339();
        for (ModContainer container : allMods) {
            ModMetadata meta = container.getMetadata();
            String name = meta.getName().toLowerCase(Locale.ROOT);
            String id = meta.getId().toLowerCase(Locale.ROOT);

            // An empty search keeps every mod. Otherwise a mod stays only if the search text
            // appears somewhere in its lowered name or id.
            if (!lastSearch.isEmpty()) {
                if (!name.contains(lastSearch) && !id.contains(lastSearch)) {
                    continue;
                }
            }

            // selectedMod is not cleared when a filter hides that mod, so the panel keeps showing
            // it.
            modListWidget.addEntry(container, this::setSelectedMod);
        }
    }

    private void setSelectedMod(ModContainer container) {
        this.selectedMod = container;
    }

    /**
     * The search box and list are drawn by hand here because they were added with method_25429,
     * while the Done button was added with method_37063 and is drawn last by super, on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        // Title bar
        context.method_25296(0, 0, field_22789, 40, 0xFF101820, 0xFF101820);
        context.method_25303(field_22793, "Mod List", 20, 12, 0xFFFFFF);

        // Search
        searchBox.method_25394(context, mouseX, mouseY, delta);

        // Mods list
        modListWidget.method_25394(context, mouseX, mouseY, delta);

        // Right side details panel
        renderRightPanel(context, mouseX, mouseY);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void renderRightPanel(class_332 context, int mouseX, int mouseY) {
        int panelLeft = field_22789 / 2 + 10;
        int panelRight = field_22789 - 20;
        int panelTop = 50;
        int panelBottom = field_22790 - 40;

        int bg = 0xCC141A24;
        context.method_25294(panelLeft, panelTop, panelRight, panelBottom, bg);

        if (selectedMod == null) {
            context.method_25303(field_22793, "Select a mod to view details.", panelLeft + 10, panelTop + 10, 0xFFFFFF);
            return;
        }

        ModMetadata meta = selectedMod.getMetadata();

        int x = panelLeft + 12;
        int y = panelTop + 12;

        // Name
        context.method_25303(field_22793, meta.getName(), x, y, 0xFFFFFF);
        y += 14;

        // ID + version
        String id = "ID: " + meta.getId();
        String version = "Version: " + meta.getVersion().getFriendlyString();

        context.method_25303(field_22793, id, x, y, 0xFFB0BEC5);
        y += 10;
        context.method_25303(field_22793, version, x, y, 0xFFB0BEC5);
        y += 10;

        // Authors (if any)
        if (!meta.getAuthors().isEmpty()) {
            // Joins the author names with commas, so three authors give "A, B, C".
            String authors = meta.getAuthors().stream()
                    .map(Person::getName)
                    .reduce((a, b) -> a + ", " + b)
                    .orElse("Unknown");

            context.method_25303(field_22793, "Authors: " + authors, x, y, 0xFFB0BEC5);
            y += 12;
        }

        // Description
        y += 4;
        String desc = meta.getDescription();
        if (desc == null || desc.isBlank()) {
            desc = "No description provided.";
        }

        // The text width is the panel width minus a 12-pixel inset on each side. On a 400-wide
        // screen that is 380 - 210 - 24 = 146 pixels.
        int maxWidth = panelRight - panelLeft - 24;

        for (class_5481 line : field_22793.method_1728(class_2561.method_43470(desc), maxWidth)) {
            context.method_35720(field_22793, line, x, y, 0xFFE0E0E0);
            y += 10;
            if (y > panelBottom - 12) {
                break; // stop at the bottom of the panel
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The search box gets the click first so it can take focus, and the list is asked next.
        // Only a click neither of them claims reaches the base screen's own handling.
        if (searchBox.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        if (modListWidget.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // The list gets scroll events before the base screen does.
        if (modListWidget.method_25401(mouseX, mouseY, amount)) {
            return true;
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Typed characters, and key presses in the next method, go to the search box first. Only
        // input the box does not claim falls through to the base screen.
        if (searchBox.method_25400(chr, modifiers)) {
            return true;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (searchBox.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
