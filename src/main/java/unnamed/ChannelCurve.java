package unnamed;

/**
 * The curves of a group's channel; the channel strip itself (mute, solo) as a track's getChannel().
 */
public interface ChannelCurve extends CurveProvider, com.drarovan.flt.document.core.iface.ChannelStrip {
}
