package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The value changes recorded on one thread while a recording is open: each property with the
 * value it was given. A setter asks for the recording, records its change before applying the
 * value and finishes after; with none open it only applies the value.
 */
public class ChangeRecording {

    private static final ThreadLocal<ChangeRecording> OPEN = new ThreadLocal<>();

    private final List<Object[]> edits = new ArrayList<>();
    private int depth;

    /**
     * The recording open on this thread, entered for one more change, or null; the object is the one
     * about to change.
     */
    public static ChangeRecording current(Object object) {
        final ChangeRecording scope = OPEN.get();
        if (scope != null)
            scope.depth++;
        return scope;
    }

    public void record(Object property, double value) {
        edits.add(new Object[] { property, Double.valueOf(value) });
    }

    /**
     * Ends the change that current entered.
     */
    public void finish() {
        if (depth > 0)
            depth--;
    }
}
