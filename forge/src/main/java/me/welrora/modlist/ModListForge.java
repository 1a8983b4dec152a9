/*
 * Registers the mod instance on the Forge event bus when it is constructed, and when commands are
 * registered it passes the dispatcher on to ModListCommands.register.
 */
package me.welrora.modlist;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(ModListForge.MOD_ID)
public class ModListForge {
    public static final String MOD_ID = "modlist";

    public ModListForge() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ModListCommands.register(event.getDispatcher());
    }
}
