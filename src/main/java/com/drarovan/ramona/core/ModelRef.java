package com.drarovan.ramona.core;

/**
 * A reference to a part of the model: the object that holds it and the key it is held under.
 */
public class ModelRef extends Reference {

    public ModelRef(Object target, Object key) {
        super(target, key);
    }
}
