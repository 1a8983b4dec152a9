// Stand-in for Minecraft's AbstractParentElement, the parent of Screen and EntryListWidget.
package net.minecraft;

public abstract class class_362 implements class_364 {
    public class_364 method_25399() {
        return null;
    }
}
