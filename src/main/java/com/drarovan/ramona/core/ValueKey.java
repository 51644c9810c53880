package com.drarovan.ramona.core;

/**
 * A value property of an object: the object and the key of the property; change records and
 * value events name it.
 */
public class ValueKey extends Reference implements unnamed.ValueTable {

    public ValueKey(Object target, Object key) {
        super(target, key);
    }

    /** A key known by its number alone, with no object of its own. */
    public ValueKey(long id) {
        this(null, Long.valueOf(id));
    }
}
