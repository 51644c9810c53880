package com.drarovan.ramona.core;

/**
 * An instance of a model type, seen as the holder of the values its type reads and writes by id.
 */
public interface ObjectInstance {
}
