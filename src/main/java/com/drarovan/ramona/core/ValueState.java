package com.drarovan.ramona.core;

/**
 * A state of an observable value.
 */
public interface ValueState {
}
