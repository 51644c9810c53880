package unnamed;

/**
 * A module that hosts a channel; its node is written by the root of its tree.
 */
public interface ChannelHost {
    BaseDeviceView getNode();
}
