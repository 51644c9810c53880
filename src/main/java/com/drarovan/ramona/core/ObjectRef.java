package com.drarovan.ramona.core;

/**
 * A reference to an object through one of its fields: the object and the field that holds the
 * referred object. Object states that are reached through such a reference extend it.
 */
public class ObjectRef extends Group implements Ref {

    private Object target;
    private Object field;

    protected ObjectRef() {
    }

    public ObjectRef(Object target, Object field) {
        this.target = target;
        this.field = field;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + target + ", " + field + ")";
    }
}
