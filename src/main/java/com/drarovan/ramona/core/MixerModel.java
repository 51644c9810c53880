package com.drarovan.ramona.core;

/**
 * The mixer channel of a track item: its volume, pan and routing as the model holds them.
 */
public interface MixerModel
{
}
