package unnamed;

/**
 * Type of the described widgets; DEFAULT_SECTION is its singleton.
 */
public class WidgetDescriptor extends PeerLayout {

    public static final WidgetDescriptor INSTANCE = new WidgetDescriptor("widget_descriptor", 0);
    public static final WidgetDescriptor DEFAULT_SECTION = INSTANCE;

    protected WidgetDescriptor(String name, int id) {
        super(name, id);
    }
}
