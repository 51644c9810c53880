package com.drarovan.ramona.core;

/**
 * Marker for the context of a project that processors are looked up in.
 */
public interface ProjectContext {
}
