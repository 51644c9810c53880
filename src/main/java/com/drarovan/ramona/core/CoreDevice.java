package com.drarovan.ramona.core;

/**
 * A device of the model as a device conversion endpoint names it.
 */
public interface CoreDevice
{
}
