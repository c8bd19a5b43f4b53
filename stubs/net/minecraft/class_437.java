// Stand-in for Minecraft 1.19.4's Screen, with DrawableHelper's draw helpers: it keeps its buttons, hands
// clicks to them and prints what it draws instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793 = new class_327();
    /** The screen's buttons, in the order they were added; Fabric API's Screens.getButtons hands this on. */
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            System.out.println(button);
        }
    }

    public void method_25420(class_4587 matrices) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25422() {
        return true;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 widget : buttons) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public static void method_27534(class_4587 matrices, class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("text \"" + text.getString() + "\" at " + centerX + "," + y);
    }

    /** The texture drawn is the one bound last, which RenderSystem.setShaderTexture prints. */
    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
    }
}
