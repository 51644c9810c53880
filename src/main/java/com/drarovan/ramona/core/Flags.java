package com.drarovan.ramona.core;

/**
 * A set of flags of a track, such as its state or its selection.
 */
public interface Flags
{
}
