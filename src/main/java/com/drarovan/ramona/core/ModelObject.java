package com.drarovan.ramona.core;

/**
 * An object of the model: what type descriptors create, copy and read and write fields of by id. Every group is one.
 */
public interface ModelObject extends ObjectGroup {
}
