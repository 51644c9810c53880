package com.drarovan.ramona.undo;

/**
 * What the undo states of one processor are read, written and applied within.
 */
public interface StateContext {
}
