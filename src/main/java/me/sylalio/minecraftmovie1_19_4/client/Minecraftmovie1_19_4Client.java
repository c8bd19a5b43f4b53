package me.sylalio.minecraftmovie1_19_4.client;

import me.sylalio.minecraftmovie1_19_4.client.config.Config;
import me.sylalio.minecraftmovie1_19_4.client.screen.EulaScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_437;
import net.minecraft.class_442;

@Environment(EnvType.CLIENT)
public class Minecraftmovie1_19_4Client implements ClientModInitializer {
    /**
     * Per-instance flag, so the startup check below runs at most once per game run.
     */
    private boolean initialized = false;

    @Override
    public void onInitializeClient() {
        Config.loadConfig();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The flag is set even when the EULA is not shown, so this condition is never checked
            // again once it has matched.
            if (!initialized && client.field_1687 == null && client.field_1755 instanceof class_442) {
                boolean shouldShowEula = Config.shouldShowEulaOnStartup();
                if (shouldShowEula) {
                    // execute queues the screen switch instead of doing it inside the tick
                    // callback.
                    client.execute(() -> {
                        class_437 eulaScreen = new EulaScreen();
                        client.method_1507(eulaScreen);
                        System.out.println("Показываем EULA экран");
                    });
                }

                initialized = true;
            }
        });
    }
}
