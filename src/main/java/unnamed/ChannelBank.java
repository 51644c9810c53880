package unnamed;

/**
 * TODO
 */
public class ChannelBank {
}
