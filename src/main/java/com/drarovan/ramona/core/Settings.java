package com.drarovan.ramona.core;

/**
 * Settings of a track: its own, or the defaults it starts from.
 */
public interface Settings
{
    /** The tempo, in beats per minute. */
    double getTempo();
}
