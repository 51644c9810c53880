package com.drarovan.ramona.core;

/**
 * Takes the objects an ObjectSource writes.
 */
public interface ObjectSink {
    void write(Object item);
}
