package com.drarovan.ramona.core;

/**
 * The state of the shared model as one protocol session sees it: which objects the client knows.
 */
public interface CoreState {
}
