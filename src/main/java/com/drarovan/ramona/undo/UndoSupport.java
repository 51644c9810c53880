package com.drarovan.ramona.undo;

/**
 * Questions about the undo state of model objects.
 */
public final class UndoSupport {

    private UndoSupport() {
    }

    /** The undo manager of the object, when it has one that records. */
    public static UndoManager getUndoContext(final Object object) {
        return UndoManager.isActive(object) ? UndoManager.forObject(object) : null;
    }

    public static boolean isRecording(final Object object) {
        return UndoManager.isActive(object);
    }
}
