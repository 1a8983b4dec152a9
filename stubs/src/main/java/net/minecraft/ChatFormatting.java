// Stand-in for Minecraft's ChatFormatting: the chat colours this project names; the console shows none.
package net.minecraft;

public enum ChatFormatting {
    RED, GOLD, YELLOW, DARK_GRAY, AQUA, GRAY, GREEN
}
