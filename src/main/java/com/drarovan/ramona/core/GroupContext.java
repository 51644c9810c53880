package com.drarovan.ramona.core;

/**
 * The context of the group that a node sits in, as its parent group hands it to the node.
 */
public interface GroupContext {
}
