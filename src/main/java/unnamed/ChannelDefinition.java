package unnamed;

/**
 * Descriptor of channel proxies: it resolves a proxy to the channel it stands for.
 */
public class ChannelDefinition extends Device2<Object> implements ChannelType, ModuleDefinition, DefinitionType {

    public static final ChannelDefinition INSTANCE = new ChannelDefinition();

    private ChannelDefinition() {
        super("channel_proxy", 0);
    }
}
