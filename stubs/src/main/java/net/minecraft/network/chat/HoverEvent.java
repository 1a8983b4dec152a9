// Stand-in for Minecraft's HoverEvent: a text shown when the pointer rests on a part of a message.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Component value) {
    public static class Action {
        public static final Action f_130831_ = new Action();
    }
}
