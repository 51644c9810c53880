/*
 * Pairs a fixed channel number with an in-use flag that starts false; ChannelStateComparator
 * orders states by the flag, then by channel.
 */
package unnamed;

/**
 * Whether a MIDI channel of a track is in use.
 */
public class ChannelState {
    private final int channel;
    private boolean active;

    protected ChannelState(final int channel) {
        this.channel = channel;
    }

    public static ChannelState create(final int channel) {
        return new ChannelState(channel);
    }

    public int getChannel() {
        return channel;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }
}
