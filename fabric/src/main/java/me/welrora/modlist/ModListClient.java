/*
 * Registers two key bindings in the modlist category and checks them at the end of every client
 * tick. The list key opens whichever screen ModListScreen picks, but only while client.field_1724
 * is set. The config key opens ModListConfigScreen only if a Ctrl key is also held, and that Ctrl
 * state is read straight from the window rather than through a binding.
 */
package me.welrora.modlist;

import me.welrora.modlist.gui.ModListScreen;
import me.welrora.modlist.gui.config.ModListConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class ModListClient implements ClientModInitializer {

    /**
     * Both fields are set once in onInitializeClient, before the tick callback that reads them is
     * registered.
     */
    private static class_304 openGuiKey;
    private static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {

        // Y key: open mod list GUI
        openGuiKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.modlist.open_gui",
                        class_3675.class_307.field_1668,
                        89,
                        "category.modlist"
                )
        );

        // Ctrl + Right Shift: config screen
        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.modlist.open_config",
                        class_3675.class_307.field_1668,
                        344,
                        "category.modlist"
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Y → Mod list
            if (openGuiKey.method_1436()) {
                if (client.field_1724 != null) {
                    ModListScreen.open();
                }
            }

            // Ctrl + Right Shift → Config screen
            if (openConfigKey.method_1434()) {
                // Detect if Ctrl (left 341 or right 345) is held
                boolean ctrlHeld =
                        class_3675.method_15987(
                                class_310.method_1551().method_22683().method_4490(),
                                341
                        ) || class_3675.method_15987(
                                class_310.method_1551().method_22683().method_4490(),
                                345
                        );

                if (ctrlHeld) {
                    client.method_1507(new ModListConfigScreen());
                }
            }
        });
    }
}
