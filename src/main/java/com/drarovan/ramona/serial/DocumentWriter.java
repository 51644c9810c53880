package com.drarovan.ramona.serial;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Writes objects into a document; each object is written once, and the writer knows which ones it
 * has written.
 */
public class DocumentWriter {

    private final Set<Object> written = Collections.newSetFromMap(new IdentityHashMap<>());

    /** True when the object is written by this writer. */
    public boolean contains(Object object) {
        return written.contains(object);
    }

    /** Marks the object as written; false when it already was. */
    public boolean markWritten(Object object) {
        return written.add(object);
    }
}
