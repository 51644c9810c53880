/*
 * Describes one bus of plug-in output channels by a display name, the engine's channel ids and a
 * bus type. Its id starts out equal to the name and can be replaced. Equality and hashing go by
 * the channel ids alone.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Arrays;
import unnamed.AudioBusType;

/**
 * A group of output channels of a plug-in: a mono or stereo bus.
 */
public class OutputChannelLayout {
    private String id;
    private final String name;
    private final int[] channelIds;
    private final AudioBusType type;

    protected OutputChannelLayout(final String name, final int[] channelIds, final AudioBusType type) {
        this.name = name;
        // The caller's array is stored as given, and getChannelIds hands out the same array.
        this.channelIds = channelIds;
        this.type = type;
        // setId can replace this later, and the id plays no part in equality.
        this.id = name;
    }

    public static OutputChannelLayout create(final String name, final int[] channelIds, final AudioBusType type) {
        return new OutputChannelLayout(name, channelIds, type);
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** The engine's ids of the channels, in order. */
    public int[] getChannelIds() {
        return channelIds;
    }

    public AudioBusType getType() {
        return type;
    }

    @Override
    public boolean equals(final Object obj) {
        // For example, {0, 1} equals another layout's {0, 1} even when the names differ, but not
        // {1, 0}. A null obj fails instanceof and gives false.
        return obj instanceof OutputChannelLayout && Arrays.equals(((OutputChannelLayout) obj).channelIds, channelIds);
    }

    @Override
    public int hashCode() {
        // Built from the same channel ids as equals, so equal layouts hash alike.
        return Arrays.hashCode(channelIds);
    }
}
