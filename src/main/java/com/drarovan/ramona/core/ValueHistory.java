package com.drarovan.ramona.core;

/**
 * The history of the values of an observable value.
 */
public interface ValueHistory {
}
