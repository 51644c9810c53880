package com.drarovan.ramona.undo;

import com.drarovan.ramona.core.UndoableObject;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Blocks the undo recording of model objects while a change that must not be recorded runs.
 * Blocks nest.
 */
public final class UndoGuard {
    private static final Map<UndoableObject, Integer> blocked = new WeakHashMap<>();

    private UndoGuard() {
    }

    /** Runs the change with undo recording of the object blocked. */
    public static void runBlocked(final UndoableObject object, final Runnable change) {
        synchronized (blocked) {
            blocked.merge(object, 1, Integer::sum);
        }
        try {
            change.run();
        } finally {
            synchronized (blocked) {
                blocked.computeIfPresent(object, (o, n) -> n > 1 ? n - 1 : null);
            }
        }
    }

    public static boolean isBlocked(final UndoableObject object) {
        synchronized (blocked) {
            return blocked.containsKey(object);
        }
    }
}
