package com.drarovan.ramona.core;

/**
 * The part of a processor's state whose value an undo step sets back and forth.
 */
public interface ProcessorCore extends unnamed.ProcessorState, unnamed.ProcessorInfo {

    void setValue(Object value);
}
