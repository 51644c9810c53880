package com.drarovan.ramona.core;

import unnamed.Project;

/**
 * An undoable edit of a project: it is opened on a target with begin (or acquire, apply, confirm,
 * start) under a label, the changes are made, and commit (or end, finish, release) closes it. On
 * closing, the edit writes its message; unless the message fails, the project records the edit as
 * one undo step under its label, with the command that takes it back if the edit gives one.
 */
public abstract class ProductDefinition extends Transaction implements DispatchHandler {

    /** Writes the values that the edit touches: by default the items the edit feeds. */
    protected void write(MessageWriter writer) {
        feedItems(writer);
    }

    /** Feeds the items of the edit to the writer; an edit that overrides write feeds none here. */
    protected void feedItems(MessageWriter writer) {
    }

    public boolean acquire(final Object target, final String label) {
        return begin(target, label);
    }

    public boolean apply(final Object target, final String label) {
        return begin(target, label);
    }

    public boolean confirm(final Object target, final String label) {
        return begin(target, label);
    }

    public boolean start(final Object target, final String label) {
        return begin(target, label);
    }

    public void finish() {
        end();
    }

    public void release() {
        end();
    }

    @Override
    protected void perform() {
        final MessageWriter writer = new MessageWriter();
        write(writer);
        writer.end();
        if (!writer.isFailed()) {
            final Project project = projectOf(getOwner());
            if (project != null) {
                project.recordUndoStep(getLabel(), getUndoCommand());
            }
        }
    }

    /** What takes the edit back and makes it again in the undo history; none by default. */
    protected unnamed.CommandHolder getUndoCommand() {
        return null;
    }

    private static Project projectOf(final Object target) {
        if (target instanceof Project) {
            return (Project) target;
        }
        return target instanceof Group ? ((Group) target).findAncestor(Project.class) : null;
    }
}
