/*
 * Pairs a target with a member as a value object whose equality and hash depend on the identity of
 * both parts.
 */
package com.drarovan.ramona.core;

/**
 * A reference to a boolean field of an object.
 */
public class BooleanFieldRef {

    private final Object target;
    private final Object member;

    public BooleanFieldRef(Object target, Object member) {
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
        // Equal only when both refs hold the very same target and member objects.
        return o instanceof BooleanFieldRef && ((BooleanFieldRef) o).target == target && ((BooleanFieldRef) o).member == member;
    }

    @Override
    public int hashCode() {
        // Example: identity hashes 2 and 5 give 2*31+5 = 67.
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
