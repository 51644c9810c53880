package com.drarovan.ramona.core;

/**
 * A port of a device as its host exposes it: the input or output that connections attach to.
 */
public interface Port
{
}
