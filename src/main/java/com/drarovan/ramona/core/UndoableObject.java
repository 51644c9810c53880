package com.drarovan.ramona.core;

/**
 * A model object whose changes are recorded for undo.
 */
public interface UndoableObject {
}
