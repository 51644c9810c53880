package com.drarovan.ramona.core;

/**
 * A value held in an object field of a model type, such as a mode or a label source; fields typed
 * this way are read and written through their type's accessors.
 */
public interface ValueObject
{
}
