/*
 * Declares an empty interface that only extends ChannelListenerBase and adds no members of its
 * own.
 */
package unnamed;

public interface ChannelViewListener
    extends ChannelListenerBase
{
}
