// Stand-in for Fabric Loader's ModMetadata: what a fabric.mod.json says of a mod.
package net.fabricmc.loader.api.metadata;

import java.util.List;

import net.fabricmc.loader.api.Version;

public record ModMetadata(String getType, String getId, String getName, Version getVersion, String getDescription, List<Person> getAuthors) {
}
