package com.drarovan.ramona.core;

/**
 * A model object that wraps another object of the document for the model layer.
 */
public class ModelWrapper {

    private final Object wrapped;

    public ModelWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object getWrapped() {
        return wrapped;
    }
}
