package unnamed;

/**
 * A channel strip of the mixer: its own core, described by ChannelStrip2Factory.
 */
public class ChannelStrip2 extends AbstractChannelStrip2 {

    protected ChannelStrip2() {
    }

    @Override
    public ChannelStrip2 getCore() {
        return this;
    }

    @Override
    public ChannelStrip2Factory getDefaultSpec() {
        return ChannelStrip2Factory.INSTANCE;
    }
}
