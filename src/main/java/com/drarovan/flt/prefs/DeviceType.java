package com.drarovan.flt.prefs;

/**
 * What the audio engine controller is set up with: the preferences it reads the session's audio
 * device configuration from.
 */
public interface DeviceType {

    /** The current audio session. */
    ClipEventCore getSession();
}
