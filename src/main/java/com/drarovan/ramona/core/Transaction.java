package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An edit that is open on one thread while its changes are made. begin opens it under a label and
 * makes it the thread's open transaction; a setter finds it with forObject, records the change it
 * is about to make and ends its part with end or commit. The transaction itself closes when it is
 * committed or ended with no part still open.
 */
public class Transaction extends EditTransaction {

    private static final ThreadLocal<Transaction> OPEN = new ThreadLocal<>();

    private final List<Object[]> changes = new ArrayList<>();
    private Transaction outer;
    private int depth;

    /**
     * The transaction open on this thread, entered for one more change, or null; the object is the
     * one about to change.
     */
    public static Transaction forObject(final Object object) {
        final Transaction t = OPEN.get();
        if (t != null) {
            t.depth++;
        }
        return t;
    }

    @Override
    public boolean begin(final Object owner, final String label) {
        if (!super.begin(owner, label)) {
            return false;
        }
        changes.clear();
        depth = 0;
        outer = OPEN.get();
        OPEN.set(this);
        return true;
    }

    public void recordChange(final Object reference, final double value) {
        changes.add(new Object[] { reference, Double.valueOf(value) });
    }

    public void recordChange(final Object reference, final boolean value) {
        changes.add(new Object[] { reference, Boolean.valueOf(value) });
    }

    public void recordValue(final Object reference, final Object value) {
        changes.add(new Object[] { reference, value });
    }


    /** Ends the part that forObject entered, or else the transaction. */
    public void end() {
        commit();
    }

    @Override
    public void commit() {
        if (depth > 0) {
            depth--;
            return;
        }
        if (isOpen()) {
            try {
                super.commit();
            } finally {
                if (OPEN.get() == this) {
                    if (outer != null) {
                        OPEN.set(outer);
                    } else {
                        OPEN.remove();
                    }
                }
                outer = null;
            }
        }
    }
}
