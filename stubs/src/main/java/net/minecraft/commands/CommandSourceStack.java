// Stand-in for Minecraft's CommandSourceStack: the server console, which prints each message it is sent.
package net.minecraft.commands;

import java.io.PrintStream;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final PrintStream out;

    public CommandSourceStack(PrintStream out) {
        this.out = out;
    }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        out.println(message.get());
    }
}
