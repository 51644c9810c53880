package com.drarovan.ramona.core;

import java.util.Set;

/**
 * Takes the locks that an edit needs before it starts, and lets go of them when it ends.
 */
public interface TransactionGuard {
    /** Takes the locks for the edit of the given title; false when they are taken elsewhere. */
    boolean tryBegin(String title, Set locks);

    /** Lets go of the locks of the edit. */
    void end();
}
