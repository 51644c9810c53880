package com.drarovan.ramona.core;

/**
 * A model object that holds child groups by field id; its type descriptor makes and finds them
 * (getChild, getNamedChild, getChildMap).
 */
public interface Container extends FieldContainer {
}
