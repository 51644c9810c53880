package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The undoable changes made on one thread while the scope is open: each edited property with the
 * value it was given. A setter asks for the scope, records its change in it before applying the
 * value and ends the edit after; with no scope open it only applies the value.
 */
public class UndoScope {

    private static final ThreadLocal<UndoScope> OPEN = new ThreadLocal<>();

    private final List<Object[]> edits = new ArrayList<>();
    private int depth;

    /**
     * The scope open on this thread, entered for one more edit, or null; the object is the one
     * about to change.
     */
    public static UndoScope of(Object object) {
        final UndoScope scope = OPEN.get();
        if (scope != null)
            scope.depth++;
        return scope;
    }

    public static UndoScope begin(Object object) {
        return of(object);
    }

    public static UndoScope forObject(Object object) {
        return of(object);
    }

    public static UndoScope current(Object object) {
        return of(object);
    }

    public static UndoScope forTarget(Object object) {
        return of(object);
    }

    public static UndoScope get(Object object) {
        return of(object);
    }

    /**
     * Records that the property named by the edit is given the value.
     */
    public void beginEdit(Object edit, Object value) {
        edits.add(new Object[] { edit, value });
    }

    public void begin(Object edit, Object value) {
        beginEdit(edit, value);
    }

    public void beginChange(Object edit, Object value) {
        beginEdit(edit, value);
    }

    public void endChange() {
        endEdit();
    }

    public void prepare(Object property, Object value) {
        record(property, value);
    }

    public void record(Object property, Object value) {
        edits.add(new Object[] { property, value });
    }

    public void record(Object property, int value) {
        record(property, Integer.valueOf(value));
    }

    /**
     * Ends the edit that of, begin, forObject or current entered.
     */
    public void endEdit() {
        if (depth > 0)
            depth--;
    }

    public void end() {
        endEdit();
    }

    public void commit() {
        endEdit();
    }

    public void close() {
        endEdit();
    }
}
