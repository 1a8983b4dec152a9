// Stand-in for Minecraft's TextRenderer: every character is 6 px wide; lines wrap at word breaks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                // A word wider than maxWidth stays whole on its own line here, unlike Minecraft,
                // which breaks it.
                if (line.length() > 0 && (line.length() + 1 + word.length()) * 6 > maxWidth) {
                    lines.add(new class_5481(line.toString()));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(new class_5481(line.toString()));
        }
        return lines;
    }
}
