package com.drarovan.flt.prefs;

/**
 * An input bus of an audio device; inputs have no role.
 */
public class InputBus extends AudioBus {

    public InputBus(final String name, final ChannelLayout layout, final byte[] channels) {
        super(name, layout, null, channels);
    }
}
