package com.drarovan.ramona.core;

/**
 * A reference to the atom property of a modulator.
 */
public class AtomReference extends ObjectReference {

    public AtomReference(Object target, Object key) {
        super(target, key);
    }
}
