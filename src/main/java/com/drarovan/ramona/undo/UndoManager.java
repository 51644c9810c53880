package com.drarovan.ramona.undo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records the undoable transactions of a model and the commands to run when one ends.
 */
public class UndoManager {
    private static final Map managers = new WeakHashMap();

    private final List deferred = new ArrayList();
    private Transaction current;
    private boolean recording;

    /** The undo manager of the model object, made when it has none. */
    public static synchronized UndoManager forObject(final Object object) {
        UndoManager manager = (UndoManager) managers.get(object);
        if (manager == null) {
            manager = new UndoManager();
            managers.put(object, manager);
        }
        return manager;
    }

    public static UndoManager forHost(final Object host) {
        return forObject(host);
    }

    /** True when the object's manager records a transaction. */
    public static synchronized boolean isActive(final Object object) {
        final UndoManager manager = (UndoManager) managers.get(object);
        return manager != null && manager.isActive();
    }

    public boolean isActive() {
        return recording;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Starts recording the transaction. */
    public void begin(final Transaction transaction) {
        current = transaction;
        recording = true;
    }

    /** Ends recording and runs the commands deferred to its end. */
    public void end() {
        recording = false;
        current = null;
        final List commands = new ArrayList(deferred);
        deferred.clear();
        for (int i = 0; i < commands.size(); i++) {
            ((Runnable) commands.get(i)).run();
        }
    }

    public Transaction currentTransaction() {
        return current;
    }

    /** Runs the command when the transaction ends, or at once when none is recording. */
    public void defer(final Runnable command, final boolean once) {
        if (!recording) {
            command.run();
        } else if (!once || !deferred.contains(command)) {
            deferred.add(command);
        }
    }
}
