package unnamed;

/**
 * Type of the described widgets; DEFAULT_SECTION is its singleton.
 */
public class WidgetDescriptor extends PeerLayout implements DelegateDescriptor {

    public static final WidgetDescriptor INSTANCE = new WidgetDescriptor("widget_descriptor", 0);
    public static final WidgetDescriptor DEFAULT_SECTION = INSTANCE;
    /** The same singleton, as the parent type its subtypes name (addSuperType). */
    public static final WidgetDescriptor WIDGET_BASE = INSTANCE;

    protected WidgetDescriptor(String name, int id) {
        super(name, id);
    }
}
