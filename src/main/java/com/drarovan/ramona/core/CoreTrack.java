package com.drarovan.ramona.core;

/**
 * A track of the model as a device conversion endpoint names it.
 */
public interface CoreTrack
{
}
