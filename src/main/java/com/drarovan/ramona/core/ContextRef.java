package com.drarovan.ramona.core;

/**
 * A reference to the context an object is bound to, such as the scene a launcher object belongs to.
 */
public interface ContextRef {
}
