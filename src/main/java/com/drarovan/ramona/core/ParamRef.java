package com.drarovan.ramona.core;

/**
 * A reference to a parameter field of an object, as recorded changes name it.
 */
public class ParamRef {

    private final Object target;
    private final Object member;

    public ParamRef(Object target, Object member) {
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
        return o instanceof ParamRef && ((ParamRef) o).target == target && ((ParamRef) o).member == member;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + System.identityHashCode(member);
    }
}
