/*
 * Pairs an owner object with a property object so the pair can serve as a key in hash maps and
 * sets.
 */
package com.drarovan.ramona.core;

/**
 * Names an action of an object, as change records keep it.
 */
public class ActionKey {

    private final Object owner;
    private final Object property;

    public ActionKey(final Object owner, final Object property) {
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
        // Both parts are compared by identity, not equals(), so distinct but equal-looking objects
        // give unequal keys.
        return other instanceof ActionKey && (((ActionKey) other).owner == owner) && (((ActionKey) other).property == property);
    }

    @Override
    public int hashCode() {
        // Built from identity hashes, which keeps it consistent with the identity-based equals.
        return System.identityHashCode(owner) * 31 + System.identityHashCode(property);
    }
}
