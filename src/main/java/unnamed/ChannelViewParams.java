package unnamed;

/**
 * The playback settings a channel view is built with. It adds no members of its own.
 */
public interface ChannelViewParams {
}
