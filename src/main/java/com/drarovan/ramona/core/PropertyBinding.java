/*
 * Pairs a target object with one of its members; bindings are compared by identity, so two match
 * only when both hold the very same instances.
 */
package com.drarovan.ramona.core;

/**
 * A binding to a property of an object: the object and the property.
 */
public class PropertyBinding {

    private final Object target;
    private final Object member;

    public PropertyBinding(Object target, Object member) {
        this.target = target;
        this.member = member;
    }

    public Object getTarget() {
        return target;
    }

    public Object getMember() {
        return member;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PropertyBinding && ((PropertyBinding) o).target == target && ((PropertyBinding) o).member == member;
    }

    @Override
    public int hashCode() {
        // Hashes identities, matching the == test in equals, so a binding keys hash maps correctly
        // even when target or member overrides equals.
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
