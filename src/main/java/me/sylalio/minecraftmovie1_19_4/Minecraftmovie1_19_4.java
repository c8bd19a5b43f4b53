/*
 * Common mod entry point whose initializer performs no setup at all.
 */
package me.sylalio.minecraftmovie1_19_4;

import net.fabricmc.api.ModInitializer;

public class Minecraftmovie1_19_4 implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
