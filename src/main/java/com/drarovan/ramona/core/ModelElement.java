package com.drarovan.ramona.core;

/**
 * An element of the model that tasks can be scheduled for.
 */
public interface ModelElement {
}
