/*
 * Holds the three user settings that Gson reads from and writes to modlist.json.
 */
package me.welrora.modlist.config;

public class ModListConfig {

    public String uiMode = "classic"; // "classic" or "modern"
    public boolean enableAnimations = true;
    public String iconQuality = "auto";
}
