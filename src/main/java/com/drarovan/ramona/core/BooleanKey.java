/*
 * Pairs an owner object with a property object so the pair can serve as a key in hash maps and
 * sets.
 */
package com.drarovan.ramona.core;

/**
 * Names a boolean property of an object, as change records and listeners get it.
 */
public class BooleanKey {

    private final Object owner;
    private final Object property;

    public BooleanKey(final Object owner, final Object property) {
        this.owner = owner;
        this.property = property;
    }

    public Object getOwner() {
        return owner;
    }

    public Object getProperty() {
        return property;
    }

    @Override
    public boolean equals(final Object other) {
        // The owner and property are both compared with ==, so a copy of either object yields a
        // different key.
        return other instanceof BooleanKey && (((BooleanKey) other).owner == owner) && (((BooleanKey) other).property == property);
    }

    @Override
    public int hashCode() {
        // Combines the two identity hashes, so keys that are equal under the identity-based equals
        // always hash alike.
        return System.identityHashCode(owner) * 31 + System.identityHashCode(property);
    }
}
