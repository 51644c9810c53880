package com.drarovan.flt.prefs;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings of a device whose busses are bound directly to the channels they already use; each of
 * those channels gets its own toggle.
 */
public class DirectChannelSettings extends ClipRegion {

    public DirectChannelSettings(final Object device, final double sampleRate, final int bufferSize, final int inputChannels,
                                 final int outputChannels) {
        super(device, sampleRate, bufferSize, inputChannels, outputChannels);
    }

    /** Whether the input (or output) channel is switched on; channels start on. */
    public boolean isChannelEnabled(final int channel, final boolean input) {
        return !(input ? disabledInputs : disabledOutputs).contains(channel);
    }

    public void setChannelEnabled(final int channel, final boolean input, final boolean enabled) {
        final Set<Integer> disabled = input ? disabledInputs : disabledOutputs;
        if (enabled) {
            disabled.remove(channel);
        } else {
            disabled.add(channel);
        }
    }

    private final Set<Integer> disabledInputs = new HashSet<>();
    private final Set<Integer> disabledOutputs = new HashSet<>();
}
