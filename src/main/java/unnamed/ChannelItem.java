package unnamed;

/**
 * One channel of a device in a channel list, by its 0-based index.
 */
public final class ChannelItem {
    public ChannelItem(final int value) {
        this.value = value;
    }

    /** The 0-based channel index. */
    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ChannelItem && ((ChannelItem) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    private final int value;
}
