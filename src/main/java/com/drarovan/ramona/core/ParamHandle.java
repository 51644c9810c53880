package com.drarovan.ramona.core;

/**
 * The parameter a value editor shows; a fixed label is written into it with setValue.
 */
public interface ParamHandle {

    void setValue(Object value);
}
