package com.drarovan.flt.prefs;

/**
 * What an output bus feeds: a plain output, the speakers or the headphones.
 */
public enum BusRole {
    NORMAL_OUTPUT,
    SPEAKERS,
    HEADPHONES
}
