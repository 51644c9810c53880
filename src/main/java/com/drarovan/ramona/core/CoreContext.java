package com.drarovan.ramona.core;

/**
 * An object seen as the holder of the fields its type descriptor reads and writes by field id.
 */
public interface CoreContext {
}
