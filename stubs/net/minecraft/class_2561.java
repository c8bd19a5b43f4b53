// Stand-in for Minecraft 1.19.4's Text: no language file is loaded, so a translatable text shows its key.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_43471(String key) {
        return () -> key;
    }

    static class_2561 method_30163(String string) {
        return () -> string;
    }
}
