package com.drarovan.ramona.core;

/**
 * A node of the audio graph.
 */
public interface AudioNode {
}
