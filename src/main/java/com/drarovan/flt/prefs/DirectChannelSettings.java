package com.drarovan.flt.prefs;

/**
 * Settings of a device whose busses are bound directly to the channels they already use; each of
 * those channels gets its own toggle.
 */
public class DirectChannelSettings extends ClipRegion {

    public DirectChannelSettings(final Object device, final double sampleRate, final int bufferSize, final int inputChannels,
                                 final int outputChannels) {
        super(device, sampleRate, bufferSize, inputChannels, outputChannels);
    }
}
