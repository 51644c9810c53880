package com.drarovan.flt.prefs;

/**
 * The preferences' view of the audio engine: whether an engine is connected.
 */
public interface EnginePreferences {

    boolean isEngineConnected();
}
