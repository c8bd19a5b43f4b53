// Stand-in for Minecraft 1.19.4's TextRenderer; text is printed, not rendered.
package net.minecraft;

public class class_327 {
}
