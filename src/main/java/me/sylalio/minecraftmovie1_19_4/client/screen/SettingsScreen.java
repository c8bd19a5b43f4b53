/*
 * Shows one SDK toggle and a Back button, stacked around the vertical centre. Turning the SDK off
 * writes the disabled flag, records declined consent and stops the SDK at once. Turning it on
 * opens EulaScreen(false) instead of changing Config here. The toggle label is recomputed every
 * frame from Config, and closing the screen saves the config.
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
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class SettingsScreen extends class_437 {
    private static final int BUTTON_WIDTH = 150;
    private static final int BUTTON_HEIGHT = 20;
    private static final int PADDING = 10;
    private class_4185 sdkToggle;
    private class_4185 backButton;

    public SettingsScreen() {
        super(class_2561.method_43471("Settings Title"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Layout example on a 270-high screen: centerY is 135, the toggle spans 105 to 125 (135 -
        // 20 - 10) and Back spans 145 to 165, a 20-pixel gap around the centre.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        sdkToggle = class_4185.method_46430(getSdkToggleText(), button -> {
            if (Config.isSdkEnabled()) {
                Config.setSdkEnabled(false);
                // Disabling also marks consent as declined, so turning the SDK on again needs a
                // fresh pass through the EULA screen this button opens.
                Config.setEulaConsent("declined");
                SdkManager.stopSdk();
                updateSdkButtonText();
            } else {
                this.field_22787.method_1507(new EulaScreen(false));
            }
        }).method_46434(centerX - BUTTON_WIDTH / 2, centerY - BUTTON_HEIGHT - PADDING, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
        sdkToggle.method_47400(class_7919.method_47407(class_2561.method_43471("Button Sdk")));
        this.method_37063(sdkToggle);

        backButton = class_4185.method_46430(class_2561.method_43471("Back"), button -> {
            this.method_25419();
        }).method_46434(centerX - BUTTON_WIDTH / 2, centerY + PADDING, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
        this.method_37063(backButton);
    }

    /**
     * Picks the label from the current Config flag, not from the button's previous text.
     */
    private class_2561 getSdkToggleText() {
        if (Config.isSdkEnabled()) {
            return class_2561.method_43471("SDK Disable");
        } else {
            return class_2561.method_43471("Sdk Enable");
        }
    }

    private void updateSdkButtonText() {
        if (sdkToggle != null) {
            sdkToggle.method_25355(getSdkToggleText());
        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);

        // Draws this screen's title centred at y=20 in white.
        method_27534(matrices, this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        // Refreshing every frame keeps the label in step with Config even when the flag changes
        // outside this screen's click handler.
        updateSdkButtonText();
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Saving before delegating makes the toggle's changes persist however the screen closes;
        // the Back button routes through this method too.
        Config.saveConfig();
        super.method_25419();
    }
    @Override
    public boolean method_25422() {
        return true;
    }
}
