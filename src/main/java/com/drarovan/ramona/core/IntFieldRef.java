/*
 * Pairs a target object with one of its members, comparing both by identity, so two refs built
 * separately from the same pair are equal and hash alike.
 */
package com.drarovan.ramona.core;

/**
 * A reference to an int field of an object.
 */
public class IntFieldRef {

    private final Object target;
    private final Object member;

    public IntFieldRef(Object target, Object member) {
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
        // Uses == on the member too, so an equal but distinct member object gives a different ref.
        return o instanceof IntFieldRef && ((IntFieldRef) o).target == target && ((IntFieldRef) o).member == member;
    }

    @Override
    public int hashCode() {
        // Identity hashes mirror the == tests in equals.
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
