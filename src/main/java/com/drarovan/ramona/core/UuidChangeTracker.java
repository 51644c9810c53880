package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The identity changes made on one thread while tracking is open: each changed property with the
 * value it was given. A setter asks for the tracker, records its change before applying the value
 * and finishes after; with no tracking open it only applies the value.
 */
public class UuidChangeTracker {

    private static final ThreadLocal<UuidChangeTracker> OPEN = new ThreadLocal<>();

    private final List<Object[]> changes = new ArrayList<>();
    private int depth;

    /**
     * The tracker open on this thread, entered for one more change, or null; the object is the one
     * about to change.
     */
    public static UuidChangeTracker forObject(Object object) {
        final UuidChangeTracker tracker = OPEN.get();
        if (tracker != null)
            tracker.depth++;
        return tracker;
    }

    public void record(Object property, Object value) {
        changes.add(new Object[] { property, value });
    }

    /**
     * Ends the change that forObject entered.
     */
    public void finish() {
        if (depth > 0)
            depth--;
    }
}
