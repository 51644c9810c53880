package com.drarovan.ramona.core;

/**
 * A channel of the model that ports and devices are wired to.
 */
public interface Channel
{
}
