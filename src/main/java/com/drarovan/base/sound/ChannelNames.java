package com.drarovan.base.sound;

/**
 * Names of MIDI channels as users see them: channel 0 is shown as "1".
 */
public final class ChannelNames {

    private ChannelNames() {
    }

    public static String format(int channel) {
        return Integer.toString(channel + 1);
    }
}
