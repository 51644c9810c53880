package com.drarovan.ramona.core;

/**
 * The metadata of a project entry.
 */
public interface Metadata {
}
