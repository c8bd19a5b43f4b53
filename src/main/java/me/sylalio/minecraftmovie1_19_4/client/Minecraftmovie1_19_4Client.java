/*
 * Sets the client up at startup: it loads the config, starts the SDK if the config has it enabled,
 * and registers two screen hooks. The end-of-tick listener watches for the first tick with no
 * field_1687 and a class_442 screen open, and may then open EulaScreen. Screen-init hooks add
 * Skins and Settings buttons, which lead to the two screens that edit SkinManager and Config.
 */
package me.sylalio.minecraftmovie1_19_4.client;

import me.sylalio.minecraftmovie1_19_4.client.config.Config;
import me.sylalio.minecraftmovie1_19_4.client.manager.SdkManager;
import me.sylalio.minecraftmovie1_19_4.client.screen.EulaScreen;
import me.sylalio.minecraftmovie1_19_4.client.screen.SettingsScreen;
import me.sylalio.minecraftmovie1_19_4.client.screen.SkinSelectionScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_442;

@Environment(EnvType.CLIENT)
public class Minecraftmovie1_19_4Client implements ClientModInitializer {
    /**
     * Set on the first qualifying tick even when no EULA screen is shown, so the startup check
     * passes at most once per session.
     */
    private boolean initialized = false;

    @Override
    public void onInitializeClient() {
        // Must come before the isSdkEnabled and shouldShowEulaOnStartup reads, which depend on
        // loaded values.
        Config.loadConfig();
        if (Config.isSdkEnabled()) {
            SdkManager.startSdk();
        }
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!initialized && client.field_1687 == null && client.field_1755 instanceof class_442) {
                if (Config.shouldShowEulaOnStartup()) {
                    client.execute(() -> {
                        client.method_1507(new EulaScreen());
                        System.out.println("Показываем EULA экран");
                    });
                }

                initialized = true;
            }
        });

        // The title screen's own buttons sit in its centre column, so these go in its top-left corner.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // AFTER_INIT fires for every screen init, so this filter limits the buttons to
            // class_442 screens and adds them again on each of their inits.
            if (screen instanceof class_442) {
                // Both buttons are 70x20 at x=4; the second sits at y=28, which is 4 + 20 + 4,
                // leaving a 4-pixel gap below the first.
                Screens.getButtons(screen).add(class_4185.method_46430(class_2561.method_43471("Skins"),
                        button -> client.method_1507(new SkinSelectionScreen())).method_46434(4, 4, 70, 20).method_46431());
                Screens.getButtons(screen).add(class_4185.method_46430(class_2561.method_43471("Settings"),
                        button -> client.method_1507(new SettingsScreen())).method_46434(4, 28, 70, 20).method_46431());
            }
        });
    }
}
