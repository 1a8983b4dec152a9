/*
 * Adds a chat command that lists loaded mods, ten per page, with styled entries and page links.
 * register gives the command two entry points: one with no argument that shows page 1, and one
 * that takes a page number of at least 1. Both call execute, which rebuilds the list on every run.
 * execute filters the mods through isVisibleMod, sorts them by display name, clamps the page and
 * emits a header, one line per mod and, when there are several pages, a footer. No state is kept
 * between calls.
 */
package me.welrora.modlist;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModListCommands {
    /**
     * Used both for slicing the list and for computing the page count, so changing it changes
     * both.
     */
    private static final int PAGE_SIZE = 10;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("mods")
                        .executes(ctx -> execute(ctx, 1))
                        .then(Commands.m_82129_("page", IntegerArgumentType.integer(1))
                                .executes(ctx -> execute(ctx, IntegerArgumentType.getInteger(ctx, "page"))))
        );
    }

    private static int execute(CommandContext<CommandSourceStack> ctx, int page) throws CommandSyntaxException {
        CommandSourceStack source = ctx.getSource();
        // Sorting ignores case, so "apple" comes before "Banana".
        List<IModInfo> visibleMods = ModList.get().getMods().stream()
                .filter(ModListCommands::isVisibleMod)
                .sorted(Comparator.comparing(IModInfo::getDisplayName, String.CASE_INSENSITIVE_ORDER))
                .collect(Collectors.toList());

        // Returning early keeps the code below from seeing zero pages, where the clamps would pick
        // page 1 and the header would read "(1/0)".
        if (visibleMods.isEmpty()) {
            source.m_288197_(
                    () -> Component.m_237113_("No visible mods found.")
                            .m_130940_(ChatFormatting.RED),
                    false
            );
            return 1;
        }

        int totalMods = visibleMods.size();
        // Rounds up: 23 mods give 23 / 10.0 = 2.3, which becomes 3 pages.
        int totalPages = (int) Math.ceil(totalMods / (double) PAGE_SIZE);
        // The upper bound is applied before the lower, and totalPages is at least 1 here, so page
        // always ends in 1..totalPages; asking for page 7 of 3 shows page 3.
        if (page > totalPages) {
            page = totalPages;
        }
        if (page < 1) {
            page = 1;
        }

        // For page 3 of 23 mods, startIndex is 20 and endIndex is min(30, 23) = 23, so the last
        // page shows three entries.
        int startIndex = (page - 1) * PAGE_SIZE;
        int endIndex = Math.min(startIndex + PAGE_SIZE, totalMods);

        MutableComponent header = Component.m_237113_("Mods ")
                .m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_("(" + page + "/" + totalPages + ")")
                        .m_130940_(ChatFormatting.YELLOW));
        source.m_288197_(() -> header, false);

        for (int i = startIndex; i < endIndex; i++) {
            IModInfo info = visibleMods.get(i);
            String name = info.getDisplayName();
            String id = info.getModId();
            String version = info.getVersion().toString();
            // A null description becomes empty so the tooltip below can leave out the description
            // block.
            String description = info.getDescription() == null ? "" : info.getDescription();

            // The line reads "- name [id] vVersion". Hovering the name shows its id, version and
            // any description, and clicking the bracketed id copies it to the clipboard.
            MutableComponent line = Component.m_237113_("- ")
                    .m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(Component.m_237113_(name)
                            .m_130940_(ChatFormatting.AQUA)
                            .m_130938_(style -> style.m_131144_(new HoverEvent(
                                    HoverEvent.Action.f_130831_,
                                    Component.m_237113_(name)
                                            .m_130940_(ChatFormatting.AQUA)
                                            .m_7220_(Component.m_237113_("\nID: " + id)
                                                    .m_130940_(ChatFormatting.GRAY))
                                            .m_7220_(Component.m_237113_("\nVersion: " + version)
                                                    .m_130940_(ChatFormatting.GRAY))
                                            .m_7220_(description.isEmpty()
                                                    ? Component.m_237119_()
                                                    : Component.m_237113_("\n\n" + description)
                                                    .m_130940_(ChatFormatting.DARK_GRAY))
                            ))))
                    .m_7220_(Component.m_237113_(" "))
                    .m_7220_(Component.m_237113_("[" + id + "]")
                            .m_130940_(ChatFormatting.GRAY)
                            .m_130938_(style -> style.m_131142_(new ClickEvent(
                                    ClickEvent.Action.COPY_TO_CLIPBOARD,
                                    id
                            )).m_131144_(new HoverEvent(
                                    HoverEvent.Action.f_130831_,
                                    Component.m_237113_("Click to copy mod id")
                                            .m_130940_(ChatFormatting.YELLOW)
                            ))))
                    .m_7220_(Component.m_237113_(" "))
                    .m_7220_(Component.m_237113_("v" + version)
                            .m_130940_(ChatFormatting.DARK_GRAY));

            source.m_288197_(() -> line, false);
        }

        // The separator is always present; "<< Prev " appears only after page 1 and " Next >>"
        // only before the last page, so page 1 of 3 shows "| Next >>".
        if (totalPages > 1) {
            MutableComponent footer = Component.m_237119_();

            if (page > 1) {
                // page is reassigned by the clamps, so the lambda cannot capture it; prev gives it
                // a final copy, and next does the same below.
                int prev = page - 1;
                footer.m_7220_(Component.m_237113_("<< Prev ")
                        .m_130940_(ChatFormatting.GREEN)
                        .m_130938_(style -> style
                                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mods " + prev))
                                .m_131144_(new HoverEvent(
                                        HoverEvent.Action.f_130831_,
                                        Component.m_237113_("Go to page " + prev)
                                                .m_130940_(ChatFormatting.YELLOW)
                                ))));
            }

            footer.m_7220_(Component.m_237113_("|")
                    .m_130940_(ChatFormatting.DARK_GRAY));

            if (page < totalPages) {
                int next = page + 1;
                footer.m_7220_(Component.m_237113_(" Next >>")
                        .m_130940_(ChatFormatting.GREEN)
                        .m_130938_(style -> style
                                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mods " + next))
                                .m_131144_(new HoverEvent(
                                        HoverEvent.Action.f_130831_,
                                        Component.m_237113_("Go to page " + next)
                                                .m_130940_(ChatFormatting.YELLOW)
                                ))));
            }

            source.m_288197_(() -> footer, false);
        }

        // Every path, including the empty-list case, returns 1.
        return 1;
    }

    // Hides the game, Forge and mods marked as internal from the list.
    private static boolean isVisibleMod(IModInfo info) {
        // Ids are lowercased with Locale.ROOT so matching ignores case and does not depend on the
        // default locale; the prefix checks also hide ids such as "fmlcore".
        String id = info.getModId().toLowerCase(Locale.ROOT);

        if (id.equals("minecraft")) return false;
        if (id.equals("forge")) return false;
        if (id.startsWith("mcp")) return false;
        if (id.startsWith("fml")) return false;

        String name = info.getDisplayName().toLowerCase(Locale.ROOT);
        // This is a substring test on the lowercased name, so "[Internal]" anywhere in the display
        // name hides the mod.
        if (name.contains("[internal]") || name.contains("(internal)")) return false;

        return true;
    }
}
