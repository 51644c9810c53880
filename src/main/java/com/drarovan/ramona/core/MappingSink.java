package com.drarovan.ramona.core;

/**
 * Receives the mappings an action adds.
 */
public interface MappingSink {
}
