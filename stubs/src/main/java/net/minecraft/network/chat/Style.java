// Stand-in for Minecraft's Style: the hover and click events of a text.
package net.minecraft.network.chat;

public record Style(HoverEvent hover, ClickEvent click) {
    public Style m_131144_(HoverEvent event) {
        return new Style(event, click);
    }

    public Style m_131142_(ClickEvent event) {
        return new Style(hover, event);
    }
}
