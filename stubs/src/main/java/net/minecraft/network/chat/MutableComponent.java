// Stand-in for Minecraft's MutableComponent: a text with a style and appended parts; printed with its click and hover events.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<MutableComponent> siblings = new ArrayList<>();
    private Style style = new Style(null, null);

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * The formatting is ignored here, unlike Minecraft, which adds it to the style.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> update) {
        style = update.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        // Siblings must be MutableComponent here, or the cast throws; Minecraft appends any
        // Component.
        siblings.add((MutableComponent) sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder result = new StringBuilder(text);
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getString());
        appendEvents(result);
        return result.toString().replace("\n", "\\n");
    }

    private void appendEvents(StringBuilder result) {
        if (style.hover() != null) result.append("  [hover ").append(text).append(": ").append(style.hover().value().getString()).append(']');
        if (style.click() != null) result.append("  [click ").append(text).append(": ").append(style.click().action()).append(' ').append(style.click().value()).append(']');
        siblings.forEach(sibling -> sibling.appendEvents(result));
    }
}
