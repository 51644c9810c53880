package com.drarovan.ramona.core;

/**
 * A change of one object, named by the object and the key of what changed; listeners receive it
 * and value change events name it as their source.
 */
public class ChangeEvent extends Reference {

    public ChangeEvent(Object target, Object key) {
        super(target, key);
    }
}
