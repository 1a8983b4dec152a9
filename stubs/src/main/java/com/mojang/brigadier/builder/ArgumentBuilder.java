// Stand-in for Brigadier's ArgumentBuilder: one node of a command tree with its children and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) {
        // Children are kept in order, duplicates included. Brigadier merges a child into an
        // existing child with the same name.
        children.add(child);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public abstract Object parse(String word) throws CommandSyntaxException;

    public String getName() {
        return name;
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return children;
    }

    public Command<S> getCommand() {
        return command;
    }
}
