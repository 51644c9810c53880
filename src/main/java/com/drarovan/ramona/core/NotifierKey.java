/*
 * Pairs an owner with a property to name a notifier, so the pair can serve as a hash key.
 */
package com.drarovan.ramona.core;

/**
 * Names the notifier of an object, through which changes of the object are told.
 */
public class NotifierKey {

    private final Object owner;
    private final Object property;

    public NotifierKey(final Object owner, final Object property) {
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
        // Equality and hash both go by object identity, so a key matches only one built from the
        // same two objects; a null owner or property hashes as zero.
        return other instanceof NotifierKey && (((NotifierKey) other).owner == owner) && (((NotifierKey) other).property == property);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + System.identityHashCode(property);
    }
}
