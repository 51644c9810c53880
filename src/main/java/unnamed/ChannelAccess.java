package unnamed;

/**
 * Access to the channel a proxy stands for.
 */
public interface ChannelAccess {
}
