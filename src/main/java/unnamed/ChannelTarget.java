package unnamed;

/**
 * The target a channel sends to.
 */
public interface ChannelTarget
{
}
