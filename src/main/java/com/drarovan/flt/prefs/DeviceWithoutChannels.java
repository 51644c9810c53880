package com.drarovan.flt.prefs;

/**
 * An audio device that does not report its channels, so no per-channel controls are shown for it.
 */
public interface DeviceWithoutChannels {
}
