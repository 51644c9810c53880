package com.drarovan.ramona.core;

/**
 * A node of the data model, whose fields schema descriptors read and write.
 */
public interface DataNode {
}
