package com.drarovan.ramona.core;

/**
 * An object of the model as its descriptor hands it out (asGroup): a document root, a value or
 * handle instance, a checked node, a settings value.
 */
public interface ObjectGroup {
}
