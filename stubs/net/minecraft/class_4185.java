// Stand-in for Minecraft 1.19.4's ButtonWidget, which is also its own builder here: a labelled box that runs
// its action when a click lands in it.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final class_4241 onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, class_4241 onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    /** Tooltips are not shown. */
    public void method_47400(class_7919 tooltip) {
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    @Override
    public String toString() {
        return "button \"" + message.getString() + "\" at " + x + "," + y + " size " + width + "x" + height;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
