package com.drarovan.ramona.serial;

/**
 * A source or sink of serialized values within a scope.
 */
public interface ScopedSource {
}
