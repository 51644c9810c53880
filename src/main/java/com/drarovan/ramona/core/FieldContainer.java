package com.drarovan.ramona.core;

/**
 * An object whose fields its type reads and writes by field id.
 */
public interface FieldContainer {
}
