// Stand-in for Forge's IModInfo: one mod's entry of a mods.toml.
package net.minecraftforge.forgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public interface IModInfo {
    String getModId();

    String getDisplayName();

    String getDescription();

    ArtifactVersion getVersion();
}
