// Stand-in for Minecraft 1.19.4's start with Fabric Loader's part: it calls the entrypoints that
// fabric.mod.json names, then runs the client one step per typed command, printing each screen.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint entrypoint : create(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            System.out.println("data generation: " + generator.packs + " pack(s) created");
            return;
        }
        for (ModInitializer entrypoint : create(entrypoints, "main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        for (ClientModInitializer entrypoint : create(entrypoints, "client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }

        // The window here is a fixed 854x480 and screens get that size unchanged; in Minecraft the
        // window size comes from launch options and screens get it divided by the GUI scale.
        class_310 client = new class_310(854, 480);
        client.method_1507(null);
        client.method_1574(); // the step the game takes while it loads
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            client.method_1574();
            class_437 screen = client.field_1755;
            System.out.println("screen: " + screen.getClass().getSimpleName());
            screen.method_25394(new class_4587(), 0, 0, 0);
            String line = input.readLine();
            if (line == null || line.trim().equals("quit")) {
                return;
            }
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "click" -> screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                    case "scroll" -> screen.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    case "esc" -> {
                        if (screen.method_25422()) {
                            screen.method_25419();
                        }
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("commands: click X Y, scroll X Y AMOUNT, esc, quit");
            }
        }
    }

    private static <T> List<T> create(JsonObject entrypoints, String key, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return created;
    }
}
