/*
 * Pairs an owner with a property and compares keys by the identity of both parts rather than by
 * equals, so two keys match only when they hold the very same two objects.
 */
package com.drarovan.ramona.core;

/**
 * Names the UUID property of an object, as change records keep it.
 */
public class UuidKey {

    private final Object owner;
    private final Object property;

    public UuidKey(final Object owner, final Object property) {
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
        return other instanceof UuidKey && (((UuidKey) other).owner == owner) && (((UuidKey) other).property == property);
    }

    @Override
    public int hashCode() {
        // Hashes by identity so that it agrees with equals, which compares both parts with ==.
        return System.identityHashCode(owner) * 31 + System.identityHashCode(property);
    }
}
