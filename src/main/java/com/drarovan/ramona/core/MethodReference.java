/*
 * Pairs a target object with a member so that recorded invocations can name a method. Two
 * references are equal only when they hold the very same target and member objects.
 */
package com.drarovan.ramona.core;

/**
 * A reference to a method of an object, as recorded invocations name it.
 */
public class MethodReference {

    private final Object target;
    private final Object member;

    public MethodReference(Object target, Object member) {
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
        // Compares by identity, not equals(), so two distinct but equal member objects give
        // unequal references.
        return o instanceof MethodReference && ((MethodReference) o).target == target && ((MethodReference) o).member == member;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
