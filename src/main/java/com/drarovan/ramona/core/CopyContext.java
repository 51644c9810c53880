package com.drarovan.ramona.core;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Remembers the copy made of each original during one copy, so references between copied objects
 * point at the copies. It may be reused for several copies.
 */
public class CopyContext {
    private final Map<Object, Object> copies = new IdentityHashMap<>();

    /** The copy already made of the original, or null. */
    public Object getCopy(final Object original) {
        return this.copies.get(original);
    }

    public void putCopy(final Object original, final Object copy) {
        this.copies.put(original, copy);
    }
}
