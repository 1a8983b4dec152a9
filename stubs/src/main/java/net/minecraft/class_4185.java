// Stand-in for Minecraft's ButtonWidget: a click inside it presses it; render draws its message.
package net.minecraft;

public class class_4185 implements class_364 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_4241 onPress;
    private class_2561 message;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7845 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7845(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button presses it here; Minecraft's button takes only the left one, and only
        // while active and visible.
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Only the label is drawn, without the button texture that Minecraft draws behind it.
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7845 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        private class_7845(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7845 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
