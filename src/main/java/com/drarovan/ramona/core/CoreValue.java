package com.drarovan.ramona.core;

/**
 * A value of the core model.
 */
public interface CoreValue {
}
