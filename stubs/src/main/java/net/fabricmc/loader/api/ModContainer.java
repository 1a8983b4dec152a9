// Stand-in for Fabric Loader's ModContainer: a mod's metadata and the folder or jar it came from (none for a builtin).
package net.fabricmc.loader.api;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public record ModContainer(ModMetadata getMetadata, Path root) {
    public Optional<Path> findPath(String file) {
        return root == null ? Optional.empty() : Optional.of(root.resolve(file)).filter(Files::exists);
    }
}
