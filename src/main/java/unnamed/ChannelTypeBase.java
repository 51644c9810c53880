package unnamed;

/**
 * Type of the channel widgets; DEFAULT is the shared entry list.
 */
public class ChannelTypeBase extends PeerLayout {

    public static final ChannelTypeBase INSTANCE = new ChannelTypeBase("channel_type_base", 0);
    public static final java.util.List DEFAULT = new java.util.ArrayList();

    protected ChannelTypeBase(String name, int id) {
        super(name, id);
    }
}
