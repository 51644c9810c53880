package com.drarovan.ramona.core;

/**
 * A message sent as one undoable step: begun on a target under a label, then finished.
 */
public interface DispatchHandler {

    boolean begin(Object target, String label);

    void finish();
}
