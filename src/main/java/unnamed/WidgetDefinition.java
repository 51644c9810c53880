package unnamed;

/**
 * Type of the definition-driven widgets; DEFAULT_VALUES is its singleton.
 */
public class WidgetDefinition extends PeerLayout {

    public static final WidgetDefinition INSTANCE = new WidgetDefinition("widget_definition", 0);
    public static final WidgetDefinition DEFAULT_VALUES = INSTANCE;

    protected WidgetDefinition(String name, int id) {
        super(name, id);
    }
}
