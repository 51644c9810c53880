package unnamed;

/**
 * An object that wraps a channel.
 */
public interface ChannelWrapper {
}
