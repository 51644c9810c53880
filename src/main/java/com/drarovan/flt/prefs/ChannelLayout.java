package com.drarovan.flt.prefs;

/**
 * How many channels an audio bus carries.
 */
public enum ChannelLayout {
    MONO(1),
    STEREO(2);

    private final int channelCount;

    ChannelLayout(final int channelCount) {
        this.channelCount = channelCount;
    }

    public int getChannelCount() {
        return channelCount;
    }
}
