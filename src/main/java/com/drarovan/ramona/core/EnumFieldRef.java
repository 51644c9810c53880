/*
 * Pairs an object with one of its members and compares by identity, so two refs are equal only
 * when they hold the very same target and member instances.
 */
package com.drarovan.ramona.core;

/**
 * A reference to an enum field of an object.
 */
public class EnumFieldRef {

    private final Object target;
    private final Object member;

    public EnumFieldRef(Object target, Object member) {
        this.target = target;
        this.member = member;
    }

    public Object getTarget() {
        return target;
    }

    public Object getMember() {
        return member;
    }

    /**
     * Uses == rather than equals on both parts; hashCode mixes the identity hashes to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EnumFieldRef && ((EnumFieldRef) o).target == target && ((EnumFieldRef) o).member == member;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
