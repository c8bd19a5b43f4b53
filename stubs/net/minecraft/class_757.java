// Stand-in for Minecraft 1.19.4's GameRenderer; there are no shaders to hand out.
package net.minecraft;

public class class_757 {
    public static Object method_34542() {
        return null;
    }
}
