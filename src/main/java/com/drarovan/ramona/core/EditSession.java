package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The edits made on one thread while an edit session is open: each edited property with the value
 * it was given. A setter asks for the session, records its edit before applying the value and
 * commits after; with no session open it only applies the value.
 */
public class EditSession {

    private static final ThreadLocal<EditSession> OPEN = new ThreadLocal<>();

    private final List<Object[]> edits = new ArrayList<>();
    private int depth;

    /**
     * The session open on this thread, entered for one more edit, or null; the object is the one
     * about to change.
     */
    public static EditSession forObject(Object object) {
        final EditSession session = OPEN.get();
        if (session != null)
            session.depth++;
        return session;
    }

    public static EditSession begin(Object object) {
        return forObject(object);
    }

    public void record(Object property, Object value) {
        edits.add(new Object[] { property, value });
    }

    public void recordChange(Object property, Object value) {
        record(property, value);
    }

    /**
     * Ends the edit that forObject or begin entered.
     */
    public void commit() {
        if (depth > 0)
            depth--;
    }

    public void end() {
        commit();
    }
}
