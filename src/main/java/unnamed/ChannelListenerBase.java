package unnamed;

/**
 * A listener of a channel.
 */
public interface ChannelListenerBase
{
}
