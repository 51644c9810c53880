package com.drarovan.flt.prefs;

/**
 * A preference that names one audio port of the engine, by the port's id, as a routing source.
 */
public class AudioPortPreference {

    private final int portId;

    public AudioPortPreference(final int portId) {
        this.portId = portId;
    }

    /** The id of the port the preference names. */
    public int getPortId() {
        return portId;
    }
}
