package unnamed;

/**
 * TODO
 */
public class ChannelGrid {
}
