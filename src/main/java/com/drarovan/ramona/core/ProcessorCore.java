package com.drarovan.ramona.core;

/**
 * The part of a processor's state whose value an undo step sets back and forth.
 */
public interface ProcessorCore extends unnamed.ProcessorState, unnamed.ProcessorInfo, com.drarovan.ramona.core.Context2 {

    void setValue(Object value);
}
