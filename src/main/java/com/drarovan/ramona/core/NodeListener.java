package com.drarovan.ramona.core;

/**
 * Marker for listeners of model nodes.
 */
public interface NodeListener {
}
