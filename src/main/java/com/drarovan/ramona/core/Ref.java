package com.drarovan.ramona.core;

/**
 * A reference to an object of the model.
 */
public interface Ref {
}
