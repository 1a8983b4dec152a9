/*
 * Launches the server main class in a separate JVM on a temporary game folder, sends console
 * commands on its standard input and compares every printed line exactly. Before each run, mod
 * writes a META-INF/mods.toml per mod. Each printed listing line shows a mod's text followed by
 * bracketed hover and click notes. Together the tests fix the listing order, which mods are
 * hidden, ten-per-page paging with neighbour links, and the argument errors.
 */
package me.welrora.modlist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModListCommandsTest {
    /**
     * The line for this project's own mod, which appears in every listing below. Its hover text
     * prints newlines as the two characters backslash and n.
     */
    private static final String MOD_LIST = "- Mod List [modlist] v2.0.3  [hover Mod List: Mod List\\nID: modlist\\nVersion: 2.0.3\\n\\n"
            + "Lists the installed mods with the /mods command.]  [hover [modlist]: Click to copy mod id]  [click [modlist]: COPY_TO_CLIPBOARD modlist]";

    @TempDir
    Path gameDir;

    // Starts the stand-in Forge server on gameDir and feeds it the console lines.
    private List<String> server(String... lines) throws Exception {
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main", "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        // Closing stdin ends the console input, so the server can finish and readAllBytes can
        // return.
        try (OutputStream in = server.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes());
        }
        // All output is kept, so every expected list must match each line the server prints, with
        // no extra lines.
        List<String> out = new String(server.getInputStream().readAllBytes()).lines().toList();
        server.waitFor();
        return out;
    }

    private void mod(String id, String name, String description) throws IOException {
        Path toml = gameDir.resolve("mods/" + id + "/META-INF/mods.toml");
        Files.createDirectories(toml.getParent());
        // The description key is written only when the description is non-null, so bravo's hover
        // ends at its version with no blank line.
        Files.writeString(toml, "[[mods]]\nmodId = \"" + id + "\"\nversion = \"1.0\"\ndisplayName = \"" + name + "\"\n"
                + (description == null ? "" : "description = \"" + description + "\"\n"));
    }

    @Test
    void modsListsEachModWithHoverDetailsAndACopyIdClick() throws Exception {
        mod("bravo", "Bravo", null);
        mod("alpha", "alpha", "The first.");

        // alpha comes before Bravo and Mod List comes last. A mod without a description has no
        // description part in its hover.
        assertEquals(List.of("Mods (1/1)",
                "- alpha [alpha] v1.0  [hover alpha: alpha\\nID: alpha\\nVersion: 1.0\\n\\nThe first.]"
                        + "  [hover [alpha]: Click to copy mod id]  [click [alpha]: COPY_TO_CLIPBOARD alpha]",
                "- Bravo [bravo] v1.0  [hover Bravo: Bravo\\nID: bravo\\nVersion: 1.0]"
                        + "  [hover [bravo]: Click to copy mod id]  [click [bravo]: COPY_TO_CLIPBOARD bravo]",
                MOD_LIST), server("/mods"));
    }

    @Test
    void hidesTheGameForgeAndInternalMods() throws Exception {
        // Two mods are hidden by id; the other two by names marked Internal in brackets or
        // parentheses, in differing case.
        mod("mcpconfig", "MCP", null);
        mod("fmlcore", "Core", null);
        mod("tools", "Tools [Internal]", null);
        mod("parts", "Parts (INTERNAL)", null);

        assertEquals(List.of("Mods (1/1)", MOD_LIST), server("/mods"));
    }

    @Test
    void pagesHoldTenModsAndLinkToTheirNeighbours() throws Exception {
        // Twelve mods m10 to m21 plus Mod List make 13, so page 1 holds ten and page 2 holds
        // three.
        for (int i = 10; i < 22; i++) mod("m" + i, "M" + i, null);

        List<String> first = server("/mods");
        assertEquals("Mods (1/2)", first.get(0));
        // Only each line's prefix up to the first ']' is compared, which checks the order without
        // the hover notes.
        assertEquals(IntStream.range(10, 20).mapToObj(i -> "- M" + i + " [m" + i + "]").toList(),
                first.subList(1, 11).stream().map(line -> line.substring(0, line.indexOf(']') + 1)).toList());
        // The first page has only a Next link, whose click runs /mods 2.
        assertEquals("| Next >>  [hover  Next >>: Go to page 2]  [click  Next >>: RUN_COMMAND /mods 2]", first.get(11));

        List<String> last = server("/mods 2", "/mods 99");
        // /mods 99 must print the same five lines as /mods 2, so a page past the end shows the
        // last page rather than an error.
        assertEquals(last.subList(0, 5), last.subList(5, 10));
        assertEquals("Mods (2/2)", last.get(0));
        assertEquals(List.of("- M20", "- M21", "- Mod List"), last.subList(1, 4).stream().map(line -> line.substring(0, line.indexOf(" ["))).toList());
        // The last page has only a Prev link back to page 1.
        assertEquals("<< Prev |  [hover << Prev : Go to page 1]  [click << Prev : RUN_COMMAND /mods 1]", last.get(4));
    }

    @Test
    void pagesBelowOneOrNotANumberAreRefused() throws Exception {
        // Both inputs fail in the argument parser before the command runs.
        assertEquals(List.of("Integer must not be less than 1, found 0", "Expected integer, found 'x'"), server("/mods 0", "/mods x"));
    }
}
