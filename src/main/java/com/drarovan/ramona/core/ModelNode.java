package com.drarovan.ramona.core;

/**
 * A node of the model tree, which leads up to its parent node; the root has none.
 */
public interface ModelNode {

    ModelNode getParent();
}
