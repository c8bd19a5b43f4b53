/*
 * Immutable value for one selectable skin: a display name, the skin texture identifier that serves
 * as the selection key in SkinManager, and a separate model texture drawn as the preview card
 * image.
 */
package me.sylalio.minecraftmovie1_19_4.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class SkinOption {
    private final String name;
    private final class_2960 texture;
    /**
     * When null, the preview falls back to drawing two 8x8 regions of the skin texture instead.
     */
    private final class_2960 modelTexture;

    public SkinOption(String name, class_2960 texture, class_2960 modelTexture) {
        this.name = name;
        this.texture = texture;
        this.modelTexture = modelTexture;
    }

    public String getName() {
        return name;
    }

    public class_2960 getTexture() {
        return texture;
    }

    public class_2960 getModelTexture() {
        return modelTexture;
    }
}
