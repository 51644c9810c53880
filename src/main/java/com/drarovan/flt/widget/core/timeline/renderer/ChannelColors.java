package com.drarovan.flt.widget.core.timeline.renderer;

import unnamed.Color3;

/**
 * The colours of the 16 note channels: hues spread evenly round the colour wheel, so neighbouring
 * channels differ clearly.
 */
public final class ChannelColors {
    private static final int CHANNELS = 16;

    private ChannelColors() {
    }

    /** The colour of a channel; indices repeat every 16 channels. */
    public static Color3 forChannel(final int channel) {
        final float hue = Math.floorMod(channel, CHANNELS) / (float) CHANNELS;
        final int rgb = java.awt.Color.HSBtoRGB(hue, 0.6f, 0.9f);
        return new Color3(((rgb >> 16) & 0xff) / 255f, ((rgb >> 8) & 0xff) / 255f, (rgb & 0xff) / 255f);
    }
}
