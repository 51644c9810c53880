package unnamed;

/**
 * Descriptor of the channel strips: it makes strips and their layers, and is the host they run in.
 */
public class ChannelStrip2Factory extends HardwareNoteSource implements StripFactory, LayerFactory, Host {

    public static final ChannelStrip2Factory INSTANCE = new ChannelStrip2Factory();

    private ChannelStrip2Factory() {
        super("channel_strip", 0);
    }
}
