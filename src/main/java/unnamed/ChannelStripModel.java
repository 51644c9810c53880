package unnamed;

/**
 * A channel strip of the mixer, as the model sees it. It adds no members of its own.
 */
public interface ChannelStripModel {
}
