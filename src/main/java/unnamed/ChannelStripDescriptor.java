/*
 * Provides one shared descriptor, passing its name and id 0 to the strip descriptor base.
 */
package unnamed;

/**
 * Type of the mixer channel strips.
 */
public class ChannelStripDescriptor extends unnamed.StripDescriptor {

    public static final ChannelStripDescriptor INSTANCE = new ChannelStripDescriptor("channel_strip_descriptor", 0);

    protected ChannelStripDescriptor(String name, int id) {
        super(name, id);
    }
}
