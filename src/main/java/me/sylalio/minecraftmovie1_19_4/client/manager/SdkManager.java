package me.sylalio.minecraftmovie1_19_4.client.manager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Keeps whether the optional SDK is running. The third-party SDK itself is not part of this mod.
 */
@Environment(EnvType.CLIENT)
public class SdkManager {
    private static boolean running = false;

    public static void startSdk() {
        if (!running) {
            running = true;
            System.out.println("SDK запущен");
        }
    }

    public static void stopSdk() {
        if (running) {
            running = false;
            System.out.println("SDK остановлен");
        }
    }
}
