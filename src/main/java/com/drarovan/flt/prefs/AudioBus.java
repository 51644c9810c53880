package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.BooleanValue;

import unnamed.ValueCell;

/**
 * A bus of an audio device: its name, its role (for outputs), the device channels it uses and
 * whether it is active.
 */
public class AudioBus {
    private final ChannelLayout layout;
    private final ValueCell name;
    private final ValueCell role;
    private final BooleanValue active = new BooleanValue(true);
    private byte[] channels;

    public AudioBus(final String name, final ChannelLayout layout, final BusRole role, final byte[] channels) {
        this.name = new ValueCell(name);
        this.layout = layout;
        this.role = new ValueCell(role);
        this.channels = channels;
    }

    public ValueCell getName() {
        return name;
    }

    public ValueCell getRole() {
        return role;
    }

    public ChannelLayout getLayout() {
        return layout;
    }

    public BooleanValue getActiveValue() {
        return active;
    }

    public byte[] getChannels() {
        return channels;
    }

    public void setChannels(final byte[] channels) {
        this.channels = channels;
    }
}
