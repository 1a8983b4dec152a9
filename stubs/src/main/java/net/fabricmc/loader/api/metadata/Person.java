// Stand-in for Fabric Loader's Person: an author.
package net.fabricmc.loader.api.metadata;

public record Person(String getName) {
}
