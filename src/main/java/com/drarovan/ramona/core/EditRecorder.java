package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes made on one thread while an edit recording is open: each changed property with the
 * value it was given. A setter asks for the recorder, records its change before applying the value
 * and commits after; with no recording open it only applies the value.
 */
public class EditRecorder {

    private static final ThreadLocal<EditRecorder> OPEN = new ThreadLocal<>();

    private final List<Object[]> changes = new ArrayList<>();
    private int depth;

    /**
     * The recorder open on this thread, entered for one more change, or null; the object is the one
     * about to change.
     */
    public static EditRecorder forObject(Object object) {
        final EditRecorder recorder = OPEN.get();
        if (recorder != null)
            recorder.depth++;
        return recorder;
    }

    public void record(Object property, Object value) {
        changes.add(new Object[] { property, value });
    }

    /**
     * Ends the change that forObject entered.
     */
    public void commit() {
        if (depth > 0)
            depth--;
    }
}
