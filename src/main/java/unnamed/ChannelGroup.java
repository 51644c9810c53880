package unnamed;

/**
 * Marker for groups that stand for a channel, whose note input decides whether they are shown.
 */
public interface ChannelGroup {
}
