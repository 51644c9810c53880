package unnamed;

/**
 * The type of a channel, as its descriptor names it.
 */
public interface ChannelType {
}
