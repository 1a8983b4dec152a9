/*
 * End-to-end tests that launch the client main class in a separate JVM with a fresh game folder,
 * write input lines to its standard input and check the text and textures it prints in reply.
 * Before a run, mod, mods and config lay out mod folders and a config file under gameDir. game
 * then groups the output so that index i holds what followed the i-th echoed input line, and the
 * tests assert on those entries.
 */
package me.welrora.modlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ModListClientTest {
    /**
     * The exact text a fresh config file must hold, including two-space indentation and key order,
     * because the tests compare file contents with it character for character.
     */
    private static final String DEFAULTS = "{\n  \"uiMode\": \"classic\",\n  \"enableAnimations\": true,\n  \"iconQuality\": \"auto\"\n}";

    /**
     * JUnit gives each test its own empty folder here, so configs and mods never carry over
     * between tests.
     */
    @TempDir
    Path gameDir;

    private Process start() throws IOException {
        // Reusing the running JVM's java binary and class path gives the child the same classes as
        // the test, and merging stderr into stdout leaves one stream to read to its end.
        return new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
    }

    // Starts the stand-in Fabric game on gameDir, feeds it the input lines and returns what each one printed.
    private List<String> game(String... lines) throws Exception {
        Process game = start();
        // Closing stdin after the write ends the game's input; readAllBytes below returns only
        // once the child closes its output.
        try (OutputStream in = game.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes());
        }
        List<String> printed = new ArrayList<>();
        // Output before the first "> " line is dropped, and an echo with no output still adds an
        // empty entry: output "> a", "x", "> b" gives ["x\n", ""].
        for (String line : new String(game.getInputStream().readAllBytes()).lines().toList()) {
            if (line.startsWith("> ")) printed.add("");
            else if (!printed.isEmpty()) printed.set(printed.size() - 1, printed.get(printed.size() - 1) + line + "\n");
        }
        // Waiting only after all output is read keeps the child from blocking on a full output
        // pipe.
        game.waitFor();
        return printed;
    }

    /**
     * The fields text is pasted right after the version, so it must be empty or start with a
     * comma.
     */
    private Path mod(String id, String fields) throws IOException {
        Path root = Files.createDirectories(gameDir.resolve("mods/" + id));
        Files.writeString(root.resolve("fabric.mod.json"), "{\"id\": \"" + id + "\", \"version\": \"1.0\"" + fields + "}");
        return root;
    }

    // alpha has an icon, authors and a long description; bravo a broken icon and none; charlie no icon.
    private void mods() throws IOException {
        // A blank 4x4 ARGB image written as PNG gives alpha an icon that decodes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", mod("alpha", ", \"name\": \"Alpha\", \"authors\": [\"Ann\", {\"name\": \"Bob\"}],"
                + " \"description\": \"The first mod of all with a long description\"").resolve("icon.png").toFile());
        // Plain text saved as icon.png, so decoding fails and the placeholder is expected instead.
        Files.writeString(mod("bravo", ", \"name\": \"bravo\"").resolve("icon.png"), "not an image");
        // Id c-tools with the name Charlie lets the search test match by id while the name
        // differs.
        mod("c-tools", ", \"name\": \"Charlie\"");
    }

    private void config(String json) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/modlist.json"), json);
    }

    @Test
    void configIsMadeWithDefaultsThenReadAtTheNextStart() throws Exception {
        // A run with no input only starts and stops the game, which is enough to create the config
        // file.
        game();
        assertEquals(DEFAULTS, Files.readString(gameDir.resolve("config/modlist.json")));

        config("{\"uiMode\": \"modern\"}");
        // Index 1 is the output of "press 89"; the modern title "Mod List" ends its line, unlike
        // the classic "Mod List (Classic)".
        assertTrue(game("join", "press 89").get(1).contains("Mod List\n"));
    }

    /**
     * '' is CsvSource's empty string, so the first case writes an empty file, and '|' is the
     * delimiter because the JSON contains commas. Unknown values fall back to classic, while
     * upper-case MODERN still opens the modern list.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"''|Mod List (Classic)", "{broken|Mod List (Classic)", "{\"uiMode\": \"fancy\"}|Mod List (Classic)",
            "{\"uiMode\": \"MODERN\"}|Search mods..."})
    void brokenConfigsGiveTheDefaultsAndOnlyModernOpensTheModernList(String config, String shown) throws Exception {
        config(config);
        assertTrue(game("join", "press 89").get(1).contains(shown));
        // Only files without a uiMode key (empty or unparsable) must have been rewritten with the
        // defaults.
        if (!config.contains("uiMode")) assertEquals(DEFAULTS, Files.readString(gameDir.resolve("config/modlist.json")));
    }

    @Test
    void yOpensTheListOnlyInAWorld() throws Exception {
        // 89 is the GLFW key code of Y. Index 0 (the press before join) and index 1 (join) must
        // both print nothing; index 3 is the press after a release.
        List<String> printed = game("press 89", "join", "release 89", "press 89");
        assertEquals("", printed.get(0) + printed.get(1));
        assertTrue(printed.get(3).startsWith("text 146,10: Mod List (Classic)\n"));
    }

    @Test
    void classicListShowsEveryModAndTheClickedOnesDetails() throws Exception {
        mods();
        // Rows are 24 pixels apart (icons at y 136, 160 and 184 for alpha, bravo and Charlie), so
        // y 170 lands on bravo and y 140 on Alpha. The click at 200,220 must draw nothing.
        List<String> printed = game("join", "press 89", "click 50 170", "click 50 140", "click 200 220");
        assertTrue(printed.get(1).contains("text 46,44: Minecraft\ntext 46,54: minecraft  1.20.1\n"));
        assertTrue(printed.get(1).contains("text 46,140: Alpha\ntext 46,150: alpha  1.0\n"));
        assertTrue(printed.get(1).contains("text 216,46: Select a mod.\n"));
        assertTrue(printed.get(2).contains("text 216,46: bravo\ntext 216,58: ID: bravo\ntext 216,68: Version: 1.0\ntext 216,78: No description.\n"));
        // The description wraps after "with", and each wrapped line is 10 pixels lower.
        assertTrue(printed.get(3).contains("text 216,78: The first mod of all with\ntext 216,88: a long description\n"));
        assertEquals("", printed.get(4));
    }

    @Test
    void modernListSearchesSelectsAndScrolls() throws Exception {
        mods();
        config("{\"uiMode\": \"modern\"}");
        // 259 is the GLFW code for backspace. Three presses erase "bra", so the list at index 6
        // must equal the unfiltered one at index 1.
        List<String> printed = game("join", "press 89", "click 50 30", "type bra", "press 259", "press 259", "press 259",
                "click 50 60", "scroll 50 60 -1", "click 340 220");
        assertTrue(printed.get(1).contains("text 54,56: Alpha\ntext 54,67: alpha  •  1.0\ntexture 28,77: modlist:textures/placeholder.png\ntext 54,82: bravo\n"));
        assertTrue(printed.get(3).contains("text 24,26: bra\ntexture 28,51: modlist:textures/placeholder.png\ntext 54,56: bravo\ntext 54,67: bravo  •  1.0\ntext 220,60"));
        assertEquals(printed.get(1), printed.get(6));
        // Authors are joined with ", " whether they are given as a plain string (Ann) or as an
        // object with a name (Bob).
        assertTrue(printed.get(7).contains("text 222,96: Authors: Ann, Bob\ntext 222,112: The first mod of all\n"));
        // After Alpha is clicked at y 60, a scroll of -1 moves the rows up from y 56 to y 43.
        assertTrue(printed.get(8).contains("text 54,43: Alpha\n"));
        assertEquals("", printed.get(9));
    }

    @Test
    void searchMatchesNameOrIdIgnoringCaseAndSpaces() throws Exception {
        mods();
        config("{\"uiMode\": \"modern\"}");
        // The typed text is upper case with a space on each side, yet id c-tools still matches.
        // The later "zz" is appended, so nothing matches.
        List<String> printed = game("join", "press 89", "click 50 30", "type  TOOLS ", "type zz");
        assertTrue(printed.get(3).contains("text 54,56: Charlie\n"));
        // The absence of a second row at y 82 shows that alpha and bravo were filtered out.
        assertFalse(printed.get(3).contains("text 54,82"));
        assertFalse(printed.get(4).contains("text 54,56"));
    }

    @Test
    void iconsAreLoadedOrFallBackToThePlaceholder() throws Exception {
        mods();
        String list = game("join", "press 89").get(1);
        // Only alpha's decodable PNG is registered under its own modlist:icon id. bravo's text
        // file and Charlie's missing icon both fall back to the placeholder.
        assertTrue(list.contains("texture 22,136: modlist:icon/alpha\n"));
        assertTrue(list.contains("texture 22,160: modlist:textures/placeholder.png\ntext 46,164: bravo\n"));
        assertTrue(list.contains("texture 22,184: modlist:textures/placeholder.png\ntext 46,188: Charlie\n"));
        assertFalse(list.contains("missing"));

        // Once drawn, the icon file is closed: the game, still waiting for input, holds it no more.
        Process game = start();
        game.getOutputStream().write("join\npress 89\n".getBytes());
        game.getOutputStream().flush();
        BufferedReader printed = game.inputReader();
        while (!printed.readLine().contains("modlist:icon/alpha")) { }
        // Lists the live child's open file descriptors through /proc, which exists on Linux. An
        // icon.png still held open would appear in this listing.
        String open = new String(new ProcessBuilder("ls", "-l", "/proc/" + game.pid() + "/fd").start().getInputStream().readAllBytes());
        // Closing stdin only now lets the game exit after the listing has been taken.
        game.getOutputStream().close();
        game.waitFor();
        // Passing the listing as the message shows the open files if the assertion fails.
        assertFalse(open.contains("icon.png"), open);
    }

    @Test
    void ctrlRightShiftOpensTheConfigScreenWhoseButtonsSaveAtOnce() throws Exception {
        // 344 and 345 are the GLFW codes for right shift and right control. Right shift alone
        // prints nothing; it opens the screen at index 3 only while right control is held. The
        // clicks then land on the buttons at y 86, 116 and 206.
        List<String> printed = game("press 344", "release 344", "press 345", "press 344", "click 200 90", "click 200 120", "click 200 210");
        assertEquals("", printed.get(0));
        assertEquals("text 155,20: Mod List Config\ntext 152,86: UI Mode: classic\ntext 152,116: Animations: true\ntext 188,206: Done\n", printed.get(3));
        assertTrue(printed.get(4).contains("UI Mode: modern"));
        assertTrue(printed.get(5).contains("Animations: false"));
        assertEquals("", printed.get(6));
        // The file holds both toggled values, and iconQuality is unchanged.
        assertEquals(DEFAULTS.replace("classic", "modern").replace("true", "false"), Files.readString(gameDir.resolve("config/modlist.json")));
    }

    @Test
    void modsCommandListsTheRealModsByIdTenAPage() throws Exception {
        // m10 to m18 make nine mods. fabric-api-base is filtered out, while fabric-language-kotlin
        // starts with no listed prefix and stays. Together with modlist that makes 11 mods, which
        // ceil to 2 pages.
        for (int i = 10; i < 19; i++) mod("m" + i, "");
        mod("fabric-api-base", "");
        mod("fabric-language-kotlin", ", \"name\": \"Kotlin\"");
        List<String> printed = game("/mods", "/mods 2", "/mods 3", "/mods 0");
        assertTrue(printed.get(0).startsWith("§6----[ Installed Mods (Page 1/2) ]----\n§eKotlin §7(fabric-language-kotlin) §f- v1.0\n§em10 §7(m10) §f- v1.0\n"));
        // The header plus ten mods gives 11 lines; sorting by id puts fabric-language-kotlin first
        // and modlist alone on page 2.
        assertEquals(11, printed.get(0).lines().count());
        assertEquals("§6----[ Installed Mods (Page 2/2) ]----\n§eMod List §7(modlist) §f- v2.0.3\n", printed.get(1));
        assertEquals("§cInvalid page. Must be between 1 and 2.\n", printed.get(2));
        // The argument's lower bound refuses 0 before listMods runs, so the message comes from the
        // parser.
        assertEquals("Integer must not be less than 1, found 0\n", printed.get(3));
    }
}
