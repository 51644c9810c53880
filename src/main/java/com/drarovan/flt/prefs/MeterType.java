package com.drarovan.flt.prefs;

/**
 * The scale that a level ruler is marked for: peak and RMS together, peak, RMS, or RMS on the
 * K-20 scale.
 */
public enum MeterType {
    PEAK_RMS,
    PEAK,
    RMS,
    K20_RMS
}
