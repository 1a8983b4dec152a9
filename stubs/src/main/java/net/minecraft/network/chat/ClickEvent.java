// Stand-in for Minecraft's ClickEvent: what a click on a part of a message does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action {
        COPY_TO_CLIPBOARD, RUN_COMMAND
    }
}
