package unnamed;

/**
 * A channel (left or right) of a device chain's audio input.
 */
public interface ChannelPort {
}
