// Stand-in for Minecraft 1.19.4's RenderSystem: nothing is rendered; binding a texture to draw prints it.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class RenderSystem {
    public static void setShader(Supplier<?> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int slot, class_2960 texture) {
        boolean found = RenderSystem.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println((found ? "" : "missing ") + "texture " + texture);
    }
}
