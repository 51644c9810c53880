package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The edits made on one thread while the scope is open: each edited property with the value it
 * was given. A setter asks for the scope, records its edit before applying the value and commits
 * after; with no scope open it only applies the value.
 */
public class EditScope {

    private static final ThreadLocal<EditScope> OPEN = new ThreadLocal<>();

    private final List<Object[]> edits = new ArrayList<>();
    private int depth;

    /**
     * The scope open on this thread, entered for one more edit, or null; the object is the one
     * about to change.
     */
    public static EditScope current(Object object) {
        final EditScope scope = OPEN.get();
        if (scope != null)
            scope.depth++;
        return scope;
    }

    public void record(Object property, Object value) {
        edits.add(new Object[] { property, value });
    }

    /**
     * Ends the edit that current entered.
     */
    public void commit() {
        if (depth > 0)
            depth--;
    }
}
