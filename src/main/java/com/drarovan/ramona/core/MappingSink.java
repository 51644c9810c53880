package com.drarovan.ramona.core;

/**
 * Receives the mappings an action adds: pairs of ids for a class or a project.
 */
public interface MappingSink {

    void map(Object owner, int from, int to);
}
