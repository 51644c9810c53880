package unnamed;

/**
 * TODO
 */
public interface ChannelGroup {
}
