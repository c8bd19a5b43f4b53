// Stand-in for Fabric Loader's FabricLoader: the game folder is run/ under the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    Path getConfigDir();

    static FabricLoader getInstance() {
        return () -> Path.of("run", "config");
    }
}
