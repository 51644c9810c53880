package unnamed;

/**
 * TODO
 */
public class ChannelCell {
}
