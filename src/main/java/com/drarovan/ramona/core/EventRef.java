package com.drarovan.ramona.core;

/**
 * The events of an object in its document: the object and the document, as undo records name
 * them.
 */
public class EventRef extends Reference {

    public EventRef(Object target, Object document) {
        super(target, document);
    }
}
