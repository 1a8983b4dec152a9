// Stand-in for Brigadier's CommandDispatcher: holds the command trees and runs one input line through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            CommandSyntaxException failure = new CommandSyntaxException(node == null ? "Unknown command" : "Incorrect argument for command");
            node = null;
            // Options are tried in registration order, and the first one that parses wins.
            // Brigadier instead prefers a literal child matching the word over argument children.
            for (ArgumentBuilder<S, ?> option : options) {
                try {
                    arguments.put(option.getName(), option.parse(word));
                    node = option;
                    break;
                } catch (CommandSyntaxException e) {
                    failure = e;
                }
            }
            if (node == null) throw failure;
            options = node.getChildren();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
