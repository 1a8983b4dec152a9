/*
 * Offers two toggle buttons and a Done button for the shared settings. Each toggle flips its value
 * in the object ConfigManager.get returns, saves the file at once and relabels itself, so there is
 * no separate apply step. A new uiMode takes effect the next time ModListScreen.open reads it.
 */
package me.welrora.modlist.gui.config;

import me.welrora.modlist.config.ConfigManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ModListConfigScreen extends class_437 {

    public ModListConfigScreen() {
        super(class_2561.method_43470("Mod List Config"));
    }

    @Override
    protected void method_25426() {

        // The labels are built from the config during setup, so a screen set up again shows the
        // current values.
        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("UI Mode: " + ConfigManager.get().uiMode), button -> {
                            // Any value other than exactly "classic", such as "Modern" from a
                            // hand-edited file, switches to "classic", so the first press also
                            // turns an odd value into one of the two known modes.
                            String next = ConfigManager.get().uiMode.equals("classic") ? "modern" : "classic";
                            ConfigManager.get().uiMode = next;
                            ConfigManager.save();
                            button.method_25355(class_2561.method_43470("UI Mode: " + next));
                        })
                        .method_46434(field_22789 / 2 - 75, 80, 150, 20)
                        .method_46431()
        );

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Animations: " + ConfigManager.get().enableAnimations), button -> {
                            // The new value is computed once and used for the field, the file and
                            // the label, so all three agree.
                            boolean newVal = !ConfigManager.get().enableAnimations;
                            ConfigManager.get().enableAnimations = newVal;
                            ConfigManager.save();
                            button.method_25355(class_2561.method_43470("Animations: " + newVal));
                        })
                        .method_46434(field_22789 / 2 - 75, 110, 150, 20)
                        .method_46431()
        );

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Done"), button -> {
                            field_22787.method_1507(null);
                        })
                        .method_46434(field_22789 / 2 - 40, field_22790 - 40, 80, 20)
                        .method_46431()
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
