package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes made on one thread while a transaction is open: each property reference with the
 * value it was given. A setter asks for the open transaction, records its change in it and
 * commits after applying the value; with no transaction open it only applies the value.
 */
public class ChangeTransaction {

    private static final ThreadLocal OPEN = new ThreadLocal();

    private final List changes = new ArrayList();
    private int depth;

    /**
     * The transaction open on this thread, or null; the object is the one about to change.
     */
    public static ChangeTransaction forObject(Object object) {
        final ChangeTransaction t = (ChangeTransaction) OPEN.get();
        if (t != null)
            t.depth++;
        return t;
    }

    public static ChangeTransaction begin(Object object) {
        return forObject(object);
    }

    public void recordChange(Object reference, int value) {
        changes.add(new Object[] { reference, Integer.valueOf(value) });
    }

    public void record(Object reference, double value) {
        changes.add(new Object[] { reference, Double.valueOf(value) });
    }

    /**
     * Ends the change that forObject or begin started.
     */
    public void commit() {
        if (depth > 0)
            depth--;
    }

}
