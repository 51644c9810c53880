package com.drarovan.ramona.core;

/**
 * A source of signals in the core model.
 */
public interface SignalSource {
}
