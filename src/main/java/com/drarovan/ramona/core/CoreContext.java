package com.drarovan.ramona.core;

/**
 * An object seen as the holder of the fields its type descriptor reads and writes by field id; a
 * context of the model like the others.
 */
public interface CoreContext extends Context2 {
}
