package com.drarovan.ramona.core;

/**
 * The state of an event sink's target object as the sink reports it.
 */
public interface ObjectState
{
}
