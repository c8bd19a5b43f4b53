/*
 * Tests the mod end to end by launching the game in a separate JVM for each play call, writing
 * commands to its standard input and checking the lines it prints: screen names, buttons, drawn
 * text and SDK messages. Each test gets a new folder under target/, and play calls on the same
 * folder share its run/config file, which is how persistence across starts is checked.
 */
package me.sylalio.minecraftmovie1_19_4;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Each test starts the stand-in game as the README does, in its own folder under target/, and types commands
 * into it. Screen coordinates are those of its 854x480 client.
 */
class ModTest {
    private static final String SDK_STARTED = "SDK запущен";
    private static final String SDK_STOPPED = "SDK остановлен";
    private static final String SETTINGS = "click 10 30\n";
    private static final String SKINS = "click 10 10\n";
    /**
     * TOGGLE and BACK hit the settings buttons printed at 352,210 and 352,250, each 150x20; ACCEPT
     * and DECLINE at y 260 fall in the EULA buttons at y 250, on either side of the gap at x 427.
     */
    private static final String TOGGLE = "click 427 215\n";
    private static final String BACK = "click 427 255\n";
    private static final String ACCEPT = "click 300 260\n";
    private static final String DECLINE = "click 500 260\n";

    @Test
    void eulaShowsOnceOnFirstStartAndAcceptIsKeptAcrossStarts() throws Exception {
        Path game = newGame("eula");
        // Esc records no answer, so two escapes reach the title screen without writing a config
        // file.
        String out = play(game, "esc\nesc\n");
        assertEquals(List.of("EulaScreen", "class_442", "class_442"), linesAfter("screen: ", out));
        assertFalse(Files.exists(configFile(game)));

        out = play(game, ACCEPT);
        assertEquals(List.of("EulaScreen", "class_442"), linesAfter("screen: ", out));
        assertTrue(out.contains(SDK_STARTED));
        assertConfig(game, true, "accepted");

        // With consent saved, this start skips the EULA, yet the SDK starts from the saved switch.
        out = play(game, "");
        assertEquals(List.of("class_442"), linesAfter("screen: ", out));
        assertTrue(out.contains(SDK_STARTED));
    }

    @Test
    void settingsToggleTurnsSdkOffAndTurnsItOnOnlyThroughEula() throws Exception {
        Path game = newGame("settings");
        writeConfig(game, "{\"sdkEnabled\": true, \"eulaConsent\": \"accepted\"}");
        String out = play(game, SETTINGS + TOGGLE + BACK);
        assertEquals(List.of("class_442", "SettingsScreen", "SettingsScreen", "class_442"), linesAfter("screen: ", out));
        assertEquals(List.of("\"SDK Disable\" at 352,210 size 150x20", "\"Sdk Enable\" at 352,210 size 150x20"),
                linesAfter("button ", out).stream().filter(line -> line.contains(",210")).toList());
        assertTrue(out.contains(SDK_STOPPED));
        assertConfig(game, false, "declined");

        // Turning the SDK back on goes through the EULA: declining returns to settings with
        // nothing changed, and accepting saves true and accepted.
        out = play(game, SETTINGS + TOGGLE + DECLINE + TOGGLE + ACCEPT);
        assertEquals(List.of("class_442", "SettingsScreen", "EulaScreen", "SettingsScreen", "EulaScreen", "SettingsScreen"),
                linesAfter("screen: ", out));
        assertTrue(out.endsWith("button \"SDK Disable\" at 352,210 size 150x20\nbutton \"Back\" at 352,250 size 150x20\n"));
        assertConfig(game, true, "accepted");
    }

    @Test
    void skinClickIsRememberedAndScrollMovesOnlyTheHighlight() throws Exception {
        Path game = newGame("skins");
        String out = play(game, "esc\n" + SKINS + "click 350 200\nclick 400 460\n" + SKINS
                + "scroll 400 200 -1\nclick 100 400\nesc\n" + SKINS);
        // Only the name after "Selected: " up to the closing quote is compared.
        assertEquals(List.of("Steve", "Natalie", "Natalie", "Garrett", "Garrett", "Natalie"), linesAfter("text \"Selected: ", out)
                .stream().map(line -> line.substring(0, line.indexOf('"'))).toList());
        // A texture file not found on the class path prints with "missing " in front, so it drops
        // out of this count and fails the next check.
        assertEquals(24, linesAfter("texture minecraftmoviemod:textures/models/", out).size());
        assertFalse(out.contains("missing texture"));
    }

    @Test
    void unreadableConfigGivesDefaults() throws Exception {
        Path game = newGame("unreadable");
        writeConfig(game, "{\"sdkEnabled\": tru");
        String out = play(game, "");
        // The read-failure message must come before any screen line.
        assertTrue(out.startsWith("Не удалось прочитать"));
        assertEquals(List.of("EulaScreen"), linesAfter("screen: ", out));
        assertFalse(out.contains(SDK_STARTED));
    }

    @Test
    void dataGenerationCreatesThePack() throws Exception {
        Path game = newGame("datagen");
        assertEquals("data generation: 1 pack(s) created\n", play(game, "", "-Dfabric-api.datagen"));
    }

    /** Starts the stand-in game in the folder, types the commands and quit, and returns all it printed. */
    private static String play(Path folder, String commands, String... javaOptions) throws Exception {
        // The game runs on the test JVM's own java binary and class path, so it loads the same
        // classes and resources as the tests.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(javaOptions));
        command.add("net.minecraft.client.main.Main");
        Process game = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true).start();
        // Closing the input after the commands and quit ends the game's loop; the output is read
        // in full before waitFor so a full pipe cannot block the game.
        try (OutputStream input = game.getOutputStream()) {
            input.write((commands + "quit\n").getBytes(UTF_8));
        }
        String out = new String(game.getInputStream().readAllBytes(), UTF_8);
        // A nonzero exit fails the test with the whole output as its message.
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    private static Path newGame(String name) throws Exception {
        // createTempDirectory adds a random suffix to the name, so repeated runs never share a
        // folder.
        return Files.createTempDirectory(Files.createDirectories(Path.of("target")), name);
    }

    private static void writeConfig(Path game, String json) throws Exception {
        Files.createDirectories(configFile(game).getParent());
        Files.writeString(configFile(game), json);
    }

    private static List<String> linesAfter(String prefix, String out) {
        return out.lines().filter(line -> line.startsWith(prefix)).map(line -> line.substring(prefix.length())).toList();
    }

    private static Path configFile(Path game) {
        // The game puts its config under run/config in its working directory, which play sets to
        // this folder.
        return game.resolve("run/config/minecraftmoviemod.json");
    }

    private static void assertConfig(Path game, boolean sdkEnabled, String eulaConsent) throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(configFile(game))).getAsJsonObject();
        assertEquals(sdkEnabled, config.get("sdkEnabled").getAsBoolean());
        assertEquals(eulaConsent, config.get("eulaConsent").getAsString());
    }
}
