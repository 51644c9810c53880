package com.drarovan.ramona.core;

/**
 * The attachment property of an object: the object and the property its attachment is kept under.
 */
public class AttachmentPropertyRef extends Reference {

    public AttachmentPropertyRef(Object target, Object key) {
        super(target, key);
    }
}
