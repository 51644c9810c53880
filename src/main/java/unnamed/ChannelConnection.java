package unnamed;

/**
 * The connection of an input port to a channel, which may carry only some of the port's lanes.
 */
public interface ChannelConnection extends NamedItem {

    /** True when only some of the port's lanes are connected. */
    boolean isPartial();
}
