package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes made on one thread while a transaction is open: each changed property with the
 * value it was given. A setter asks for the transaction, records its change before applying the
 * value and commits after; with none open it only applies the value.
 */
public class TransactionManager {

    private static final ThreadLocal<TransactionManager> OPEN = new ThreadLocal<>();

    private final List<Object[]> edits = new ArrayList<>();
    private int depth;

    /**
     * The transaction open on this thread, entered for one more change, or null; the object is the
     * one about to change.
     */
    public static TransactionManager forObject(Object object) {
        final TransactionManager scope = OPEN.get();
        if (scope != null)
            scope.depth++;
        return scope;
    }

    public void record(Object property, Object value) {
        edits.add(new Object[] { property, value });
    }

    /**
     * Ends the edit that forObject entered.
     */
    public void commit() {
        if (depth > 0)
            depth--;
    }
}
