package com.drarovan.flt.prefs;

/**
 * How many channels an audio input or output has.
 */
public enum GaB {
    STEREO,
    MONO
}
