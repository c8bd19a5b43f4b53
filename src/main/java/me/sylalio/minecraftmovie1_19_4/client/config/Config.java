/*
 * Keeps the client's SDK switch and EULA answer in memory and persists them as pretty-printed JSON
 * in minecraftmoviemod.json under the Fabric config folder. The setters change only memory, so
 * callers follow them with saveConfig for a change to outlast the session, as EulaScreen does.
 */
package me.sylalio.minecraftmovie1_19_4.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("minecraftmoviemod.json");
    /**
     * Replaced by loadConfig; a missing or unreadable file leaves the defaults.
     */
    private static Values values = new Values();

    private static class Values {
        private boolean sdkEnabled = false;
        /**
         * "accepted" or "declined"; null while no answer is recorded.
         */
        private String eulaConsent = null;
    }

    public static void loadConfig() {
        // Resetting first means a missing file or a failed read leaves defaults, not values from
        // an earlier load.
        values = new Values();
        if (!Files.exists(CONFIG_FILE)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            // Fields absent from the JSON keep their initialiser values, and Gson returns null for
            // an empty file, which the check below turns into the defaults.
            Values loaded = GSON.fromJson(reader, Values.class);
            if (loaded != null) {
                values = loaded;
            }
        } catch (IOException | JsonParseException e) {
            // Malformed JSON such as a cut-off value lands here too; values still holds the
            // defaults from the reset.
            System.out.println("Не удалось прочитать " + CONFIG_FILE + ", используются значения по умолчанию: " + e.getMessage());
        }
    }

    public static void saveConfig() {
        try {
            // Creates the config folder on the first save so the writer does not fail in a fresh
            // game folder.
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                GSON.toJson(values, writer);
            }
        } catch (IOException e) {
            System.out.println("Не удалось сохранить " + CONFIG_FILE + ": " + e.getMessage());
        }
    }

    public static boolean isSdkEnabled() {
        return values.sdkEnabled;
    }

    public static void setSdkEnabled(boolean enabled) {
        values.sdkEnabled = enabled;
    }

    public static void setEulaConsent(String consent) {
        values.eulaConsent = consent;
    }

    /**
     * Any stored answer, accepted or declined, stops the prompt; only a null consent shows it.
     */
    public static boolean shouldShowEulaOnStartup() {
        return values.eulaConsent == null;
    }
}
