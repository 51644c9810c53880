package com.drarovan.ramona.core;

/**
 * An object whose properties its type reads and writes by property id.
 */
public interface PropertyContainer extends Context2 {
}
