package com.drarovan.ramona.core;

/**
 * A model object that may be checked for being editable.
 */
public interface ModifiableObject {
}
