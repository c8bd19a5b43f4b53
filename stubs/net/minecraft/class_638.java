// Stand-in for Minecraft 1.19.4's ClientWorld; the stand-in game loads none.
package net.minecraft;

public class class_638 {
}
