package unnamed;

/**
 * The curves of a group's channel.
 */
public interface ChannelCurve extends CurveProvider {
}
