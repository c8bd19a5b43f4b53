/*
 * Lays the four built-in skin options out as one centred row of cards, each with a preview image
 * and a name. Clicking a card marks it current and stores its texture in SkinManager, and the
 * constructor reads SkinManager back so a skin chosen earlier starts highlighted. Scrolling moves
 * currentSkinIndex but stores nothing. Click handling and rendering recompute the same layout each
 * time. The current card gets a pulsing fill and a bobbing preview, both timed from construction,
 * and only the first MODELS_PER_ROW options are drawn or clickable.
 */
package me.sylalio.minecraftmovie1_19_4.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import me.sylalio.minecraftmovie1_19_4.client.SkinOption;
import me.sylalio.minecraftmovie1_19_4.client.manager.SkinManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_757;

@Environment(EnvType.CLIENT)
public class SkinSelectionScreen extends class_437 {
    private final List<SkinOption> skinOptions = new ArrayList<>();
    /**
     * Index into skinOptions of the highlighted card; stays 0 unless the constructor finds the
     * stored skin.
     */
    private int currentSkinIndex = 0;
    private static final int MODEL_WIDTH = 90;
    private static final int MODEL_HEIGHT = 100;
    private static final int MODEL_SPACING = 30;
    private static final int MODELS_PER_ROW = 4;
    /**
     * Origin of the animation clock, so pulse and bob phases restart whenever a new screen is
     * built.
     */
    private long startTime;

    /**
     * ARGB values with alpha in the top byte; the selected card's alpha is computed each frame in
     * renderSkinGrid.
     */
    private static final int CARD_COLOR = 0x99222222;
    private static final int SELECTED_COLOR = 0xAA4A90E2;
    private static final int HOVER_COLOR = 0x77666666;

    public SkinSelectionScreen() {
        super(class_2561.method_30163("Skin Selector"));
        // Options must exist before the lookup below searches them.
        initializeSkins();
        this.startTime = System.currentTimeMillis();

        class_2960 selectedSkin = SkinManager.getSelectedSkin();
        if (selectedSkin != null) {
            for (int i = 0; i < skinOptions.size(); i++) {
                // Matches on the skin texture, not the model texture; with no match the index
                // stays 0 while SkinManager keeps its value.
                if (skinOptions.get(i).getTexture().equals(selectedSkin)) {
                    currentSkinIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Insertion order fixes card order from left to right and the indices 0 to 3.
     */
    private void initializeSkins() {
        skinOptions.add(new SkinOption("Steve",
                new class_2960("minecraftmoviemod", "textures/skins/skin1.png"),
                new class_2960("minecraftmoviemod", "textures/models/model1.png")));

        skinOptions.add(new SkinOption("Natalie",
                new class_2960("minecraftmoviemod", "textures/skins/skin2.png"),
                new class_2960("minecraftmoviemod", "textures/models/model2.png")));

        skinOptions.add(new SkinOption("Garrett",
                new class_2960("minecraftmoviemod", "textures/skins/skin3.png"),
                new class_2960("minecraftmoviemod", "textures/models/model3.png")));

        skinOptions.add(new SkinOption("Dawn",
                new class_2960("minecraftmoviemod", "textures/skins/skin4.png"),
                new class_2960("minecraftmoviemod", "textures/models/model4.png")));
    }

    @Override
    protected void method_25426() {
        // Done is the only widget; the cards are drawn and hit-tested by hand.
        int centerX = this.field_22789 / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_30163("Done"), btn -> method_25419())
                .method_46434(centerX - 50, this.field_22790 - 30, 100, 20)
                .method_46431());
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Must match renderSkinGrid. With four cards the row is 4*90 + 3*30 = 450 wide; on a
        // 480x270 screen startX = 15 and startY = 135 - 50 - 20 = 65.
        int totalWidth = MODELS_PER_ROW * MODEL_WIDTH + (MODELS_PER_ROW - 1) * MODEL_SPACING;
        int startX = (this.field_22789 - totalWidth) / 2;
        int startY = (this.field_22790 / 2) - (MODEL_HEIGHT / 2) - 20;

        for (int i = 0; i < Math.min(skinOptions.size(), MODELS_PER_ROW); i++) {
            int modelX = startX + i * (MODEL_WIDTH + MODEL_SPACING);
            int modelY = startY;

            // The hit box reaches 5 pixels left and up and is 10 wider and 30 taller than the
            // model, covering the card and its label; with 30-pixel spacing, boxes never overlap.
            // Example: card 1 at modelX 135 answers for x in [130, 230).
            if (isPointInRegion(modelX - 5, modelY - 5, MODEL_WIDTH + 10, MODEL_HEIGHT + 30, mouseX, mouseY)) {
                // Any mouse button selects, and returning true keeps super from also handling the
                // click.
                currentSkinIndex = i;
                SkinManager.setSelectedSkin(skinOptions.get(i).getTexture());
                return true;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Positive amounts step left and negative ones right, clamped to 0..size-1; at a limit the
        // event falls through to super.
        if (amount > 0) {
            if (currentSkinIndex > 0) {
                currentSkinIndex--;
                return true;
            }
        } else if (amount < 0) {
            if (currentSkinIndex < skinOptions.size() - 1) {
                currentSkinIndex++;
                return true;
            }
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // Background first, then super draws the Done button, then text and cards go on top.
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);

        method_27534(matrices, this.field_22793, class_2561.method_30163("Choose Your Skin"), this.field_22789 / 2, 50, 0xFFFFFFFF);

        // Every path that sets currentSkinIndex keeps it within skinOptions, so this get stays in
        // range.
        String selectedSkinName = skinOptions.get(currentSkinIndex).getName();
        method_27534(matrices, this.field_22793, class_2561.method_30163("Selected: " + selectedSkinName),
                this.field_22789 / 2, 70, 0xCCCCCC);

        renderSkinGrid(matrices, mouseX, mouseY);
    }

    private void renderSkinGrid(class_4587 matrices, int mouseX, int mouseY) {
        long elapsedTime = System.currentTimeMillis() - startTime;

        int totalWidth = MODELS_PER_ROW * MODEL_WIDTH + (MODELS_PER_ROW - 1) * MODEL_SPACING;
        int startX = (this.field_22789 - totalWidth) / 2;
        int startY = (this.field_22790 / 2) - (MODEL_HEIGHT / 2) - 20;

        for (int i = 0; i < Math.min(skinOptions.size(), MODELS_PER_ROW); i++) {
            int modelX = startX + i * (MODEL_WIDTH + MODEL_SPACING);
            int modelY = startY;

            SkinOption skin = skinOptions.get(i);
            boolean isSelected = (i == currentSkinIndex);
            boolean isHovered = isPointInRegion(modelX - 5, modelY - 5, MODEL_WIDTH + 10, MODEL_HEIGHT + 30, mouseX, mouseY);

            int cardColor = CARD_COLOR;
            if (isSelected) {
                // The sine has a 5-second period, is eased into [0, 1] and mapped so pulse spans
                // 0.88 to 1.0 and alpha 185 to 190. Example: at 1250 ms time is pi/2, the eased
                // value is 1, pulse is 1.0 and alpha is 190, giving 0xBE4A90E2.
                double time = elapsedTime / 2500.0 * Math.PI;
                float pulse = (float)(easeInOutSine((Math.sin(time) + 1.0) / 2.0) * 0.12 + 0.88);
                int alpha = (int)(155 + 35 * pulse);

                cardColor = (alpha << 24) | 0x4A90E2;
            } else if (isHovered) {
                cardColor = HOVER_COLOR;
            }

            // The card is 10 wider and 25 taller than the model, so its bottom sits at modelY +
            // 120 with the name label at modelY + 105 inside it.
            drawRoundedRect(matrices, modelX - 5, modelY - 5, MODEL_WIDTH + 10, MODEL_HEIGHT + 25, cardColor);

            if (isSelected) {
                // Starts 2 pixels outside the card on every side, ending at modelY + 122.
                drawRoundedBorder(matrices, modelX - 7, modelY - 7, MODEL_WIDTH + 14, MODEL_HEIGHT + 29, 0xFF4A90E2, 2);
            }

            renderPlayerModel(matrices, skin, modelX, modelY, elapsedTime, isSelected);

            method_27534(matrices, this.field_22793, class_2561.method_30163(skin.getName()),
                    modelX + MODEL_WIDTH / 2, modelY + MODEL_HEIGHT + 5,
                    isSelected ? 0xFFFFFF : 0xCCCCCC);
        }

        // Paging UI appears only with more than MODELS_PER_ROW options, so the four built-in ones
        // skip it. Example with 6 options: totalPages = ceil(6/4) = 2, and index 5 shows page 2.
        if (skinOptions.size() > MODELS_PER_ROW) {
            if (currentSkinIndex > 0) {
                method_27534(matrices, this.field_22793, class_2561.method_30163("◀"),
                        startX - 30, startY + MODEL_HEIGHT / 2, 0xFFFFFF);
            }
            if (currentSkinIndex < skinOptions.size() - MODELS_PER_ROW) {
                method_27534(matrices, this.field_22793, class_2561.method_30163("▶"),
                        startX + totalWidth + 20, startY + MODEL_HEIGHT / 2, 0xFFFFFF);
            }

            int totalPages = (int) Math.ceil((double) skinOptions.size() / MODELS_PER_ROW);
            int currentPage = (currentSkinIndex / MODELS_PER_ROW) + 1;
            method_27534(matrices, this.field_22793,
                    class_2561.method_30163(currentPage + " / " + totalPages),
                    this.field_22789 / 2, startY + MODEL_HEIGHT + 35, 0xAAAAAA);
        }
    }

    private void renderPlayerModel(class_4587 matrices, SkinOption skin, int x, int y, long elapsedTime, boolean isSelected) {
        // Resetting the shader colour to opaque white stops a tint left by earlier drawing from
        // colouring the preview.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        float upDownMovement = 0.0f;

        if (isSelected) {
            // The bob has a 1.7-second period: the eased sine in [0, 1] is scaled by 3 and shifted
            // by 1.5, giving -1.5 to +1.5 pixels. At 425 ms it peaks at +1.5.
            double bobAmplitude = 3.0;

            // Gentle vertical bobbing centred on the resting position
            upDownMovement = (float)(bobAmplitude * easeInOutSine((Math.sin(elapsedTime / 850.0 * Math.PI) + 1.0) / 2.0) - (bobAmplitude/2.0));
        }

        // The two translations net to (x, y + upDownMovement), so the preview's top-left sits at
        // the slot corner; this push must stay paired with the pop at the end.
        matrices.method_22903();
        matrices.method_22904(x + MODEL_WIDTH / 2.0, y + upDownMovement + MODEL_HEIGHT / 2.0, 0);

        matrices.method_22904(-MODEL_WIDTH / 2.0, -MODEL_HEIGHT / 2.0, 0);

        class_2960 textureToUse = skin.getModelTexture();

        if (textureToUse != null) {
            RenderSystem.setShaderTexture(0, textureToUse);
            // Passes 90x100 as both the drawn size and the texture size, so the whole image fills
            // the slot.
            method_25290(matrices, 0, 0, 0, 0, MODEL_WIDTH, MODEL_HEIGHT, MODEL_WIDTH, MODEL_HEIGHT);
        } else {
            // Fall back to the face and hat layers of the skin texture
            RenderSystem.setShaderTexture(0, skin.getTexture());
            // Both 8x8 regions come from a 64x64 texture and are drawn at the same offset (13, 0),
            // the second over the first.
            method_25290(matrices, 13, 0, 8, 8, 8, 8, 64, 64);
            method_25290(matrices, 13, 0, 40, 8, 8, 8, 64, 64);
        }

        matrices.method_22909();
    }

    /**
     * A full-height strip inset 2 pixels and a full-width strip inset 2 pixels form a cross. The
     * two 1-pixel rows fill only the inner pixel of each 2x2 corner, leaving a small bevel.
     */
    private void drawRoundedRect(class_4587 matrices, int x, int y, int width, int height, int color) {
        method_25294(matrices, x + 2, y, x + width - 2, y + height, color);

        method_25294(matrices, x, y + 2, x + width, y + height - 2, color);

        method_25294(matrices, x + 1, y + 1, x + width - 1, y + 2, color);
        method_25294(matrices, x + 1, y + height - 2, x + width - 1, y + height - 1, color);
    }

    private void drawRoundedBorder(class_4587 matrices, int x, int y, int width, int height, int color, int thickness) {
        // Each pass insets by one more pixel on every side, so thickness 2 draws two nested
        // shapes.
        for (int i = 0; i < thickness; i++) {
            drawRoundedRect(matrices, x + i, y + i, width - i * 2, height - i * 2, color);
        }
    }

    private boolean isPointInRegion(int x, int y, int width, int height, double pointX, double pointY) {
        // Half-open bounds: the left and top edges count as inside, the right and bottom edges do
        // not.
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }

    /**
     * Maps 0 to 0, 0.5 to 0.5 and 1 to 1, changing slowly near both ends; the callers pass values
     * already in [0, 1].
     */
    private double easeInOutSine(double x) {
        return -(Math.cos(Math.PI * x) - 1) / 2;
    }
}
