package com.drarovan.ramona.core;

/**
 * An object whose state depends on properties of the model and is invalidated when they change.
 */
public interface PropertyOwner {

    /** Drops what was computed from the properties, so that it is computed again. */
    void invalidate();
}
