package com.drarovan.ramona.core;

/**
 * Builds a schema a behaviour applies itself to.
 */
public interface SchemaBuilder {
}
