/*
 * Keeps the chosen skin identifier in one static field that every screen shares for the client
 * session.
 */
package me.sylalio.minecraftmovie1_19_4.client.manager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class SkinManager {
    /**
     * Stays null until a skin card is clicked; readers must handle null.
     */
    private static class_2960 selectedSkin = null;

    public static void setSelectedSkin(class_2960 skin) {
        selectedSkin = skin;
    }

    public static class_2960 getSelectedSkin() {
        return selectedSkin;
    }
}
