package com.drarovan.ramona.core;

/**
 * Checks the invariants of a model object that was built or copied outside its owner.
 */
public final class ObjectValidator {

    private ObjectValidator() {
    }

    /**
     * Fails with an IllegalStateException when the object is a disposed group.
     */
    public static void validate(Object object) {
        if (object == null)
            throw new IllegalArgumentException("no object to validate");
        if (object instanceof Group && ((Group) object).isDisposed())
            throw new IllegalStateException(object + " is disposed");
    }
}
