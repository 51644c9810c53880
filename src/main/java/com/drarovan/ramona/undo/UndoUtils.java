package com.drarovan.ramona.undo;

import com.drarovan.ramona.core.Group;

/**
 * Undo helpers.
 */
public final class UndoUtils {

    private UndoUtils() {
    }

    /** Whether changes of the object are being recorded now: it is in a project that records undo. */
    public static boolean isTracking(final Group object) {
        final unnamed.Project project = object.getProject();
        return project != null && !UndoContext.of(project).isReplaying();
    }
}
