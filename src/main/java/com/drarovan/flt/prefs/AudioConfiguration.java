package com.drarovan.flt.prefs;

/**
 * The configuration an audio system was last started with; handed back to AudioSystem.start to
 * restart the driver with the same settings.
 */
public interface AudioConfiguration {
}
