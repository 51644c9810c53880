package com.drarovan.ramona.core;

/**
 * A reference to a property of an object, as recorded changes and change events name it.
 */
public class PropertyReference {

    private final Object target;
    private final Object member;

    public PropertyReference(Object target, Object member) {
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
        return o instanceof PropertyReference && ((PropertyReference) o).target == target && ((PropertyReference) o).member == member;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
