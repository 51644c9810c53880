package unnamed;

/**
 * The widget of one zone in a sample drop target, made for the zone's provider.
 */
public abstract class ZoneEntry extends Component {

    private final ZoneProvider provider;

    protected ZoneEntry(final ZoneProvider provider) {
        this.provider = provider;
    }

    public ZoneProvider getProvider() {
        return provider;
    }
}
