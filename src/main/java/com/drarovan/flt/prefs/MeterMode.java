package com.drarovan.flt.prefs;

/**
 * How the level meters measure: peak, RMS, or RMS on the K-20 scale.
 */
public enum MeterMode {
    PEAK,
    RMS,
    K20_RMS
}
