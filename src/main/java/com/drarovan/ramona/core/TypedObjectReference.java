package com.drarovan.ramona.core;

/**
 * An object of the model named by its type: the object and the state it was made from.
 */
public class TypedObjectReference extends ObjectReference {

    public TypedObjectReference(Object target, Object state) {
        super(target, state);
    }
}
