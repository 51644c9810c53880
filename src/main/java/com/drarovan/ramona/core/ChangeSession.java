package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes made on one thread while a change session is open: each changed property with the
 * value it was given. A setter asks for the session, records its change before applying the value
 * and finishes after; with no session open it only applies the value.
 */
public class ChangeSession {

    private static final ThreadLocal<ChangeSession> OPEN = new ThreadLocal<>();

    private final List<Object[]> changes = new ArrayList<>();
    private int depth;

    /**
     * The session open on this thread, entered for one more change, or null; the object is the one
     * about to change.
     */
    public static ChangeSession forObject(Object object) {
        final ChangeSession session = OPEN.get();
        if (session != null)
            session.depth++;
        return session;
    }

    public void recordChange(Object property, Object value) {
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
