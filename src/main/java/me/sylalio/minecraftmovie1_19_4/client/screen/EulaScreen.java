/*
 * Asks the player to accept or decline the optional SDK, drawing a title and three lines of text
 * above two side-by-side buttons. Either button records the answer and the SDK switch in Config
 * and saves at once, and Accept also starts the SDK through SdkManager. Closing then goes to the
 * title screen when shown at startup, or to a new SettingsScreen when opened from there.
 */
package me.sylalio.minecraftmovie1_19_4.client.screen;

import me.sylalio.minecraftmovie1_19_4.client.config.Config;
import me.sylalio.minecraftmovie1_19_4.client.manager.SdkManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class EulaScreen extends class_437 {
    private static final int BUTTON_WIDTH = 150;
    private static final int BUTTON_HEIGHT = 20;
    private static final int PADDING = 10;
    private static final int LINE_HEIGHT = 12;
    private static final String[] LINES = {
            "This mod includes an optional SDK.",
            "It runs only if you accept.",
            "You can turn it off at any time in Settings."
    };
    /**
     * False when opened from SettingsScreen, which closing then reopens.
     */
    private final boolean openedOnStartup;

    public EulaScreen() {
        this(true);
    }

    public EulaScreen(boolean openedOnStartup) {
        super(class_2561.method_43471("Eula Title"));
        this.openedOnStartup = openedOnStartup;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int centerX = this.field_22789 / 2;
        // On an 854x480 screen centerX is 427 and buttonY 250, so Accept spans x 272 to 421 and
        // Decline x 432 to 581, leaving a 10-pixel gap around the centre.
        int buttonY = this.field_22790 / 2 + PADDING;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("Accept"), button -> {
            Config.setSdkEnabled(true);
            Config.setEulaConsent("accepted");
            Config.saveConfig();
            SdkManager.startSdk();
            // This goes through the overridden method_25419 below, so openedOnStartup picks where
            // the player lands.
            this.method_25419();
        }).method_46434(centerX - BUTTON_WIDTH - PADDING / 2, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("Decline"), button -> {
            Config.setSdkEnabled(false);
            Config.setEulaConsent("declined");
            Config.saveConfig();
            this.method_25419();
        }).method_46434(centerX + PADDING / 2, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);

        method_27534(matrices, this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        for (int i = 0; i < LINES.length; i++) {
            method_27534(matrices, this.field_22793, class_2561.method_43471(LINES[i]), this.field_22789 / 2, 60 + i * LINE_HEIGHT, 0xCCCCCC);
        }

        // The superclass call comes after the text, so the buttons are drawn last.
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Esc also lands here and records no answer, so the screen comes again on the next start.
        if (openedOnStartup) {
            super.method_25419();
        } else {
            // field_22787 is the client stored when the screen was initialised, so closing before
            // then has no client to switch.
            this.field_22787.method_1507(new SettingsScreen());
        }
    }
}
