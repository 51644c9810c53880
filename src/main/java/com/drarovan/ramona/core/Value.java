package com.drarovan.ramona.core;

/**
 * A value of a track's state (volume, mute, solo and kin) that can be observed and bound.
 */
public interface Value extends ValueObject
{
}
