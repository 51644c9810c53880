package com.drarovan.ramona.undo;

/**
 * The undo state around a change of a model object: whether the change is a user action being
 * recorded, or a replay (undo, redo, loading) that must not be recorded again.
 */
public final class UndoContext {
    private final UndoManager manager;

    /** The undo context of host. */
    public static UndoContext of(final Object host) {
        return new UndoContext(UndoManager.forHost(host));
    }

    private UndoContext(final UndoManager manager) {
        this.manager = manager;
    }

    /** True while a user action is recorded. */
    public boolean isUserAction() {
        return manager.isRecording();
    }

    /** True when changes happen without a recording user action, as when undo replays them. */
    public boolean isReplaying() {
        return !manager.isRecording();
    }

    /** Ends the recorded action, running what was deferred to its end. */
    public void end() {
        manager.end();
    }
}
