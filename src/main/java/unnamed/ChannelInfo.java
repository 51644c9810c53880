package unnamed;

/**
 * TODO
 */
public interface ChannelInfo {
}
