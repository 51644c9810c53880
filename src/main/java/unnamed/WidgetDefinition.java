package unnamed;

/**
 * Type of the definition-driven widgets; DEFAULT_VALUES is its singleton.
 */
public class WidgetDefinition extends PeerLayout {

    public static final WidgetDefinition INSTANCE = new WidgetDefinition("widget_definition", 0);
    public static final WidgetDefinition DEFAULT_VALUES = INSTANCE;
    /** The same singleton, as the parent type its subtypes name (setBaseType). */
    public static final WidgetDefinition BASE_TYPE = INSTANCE;

    protected WidgetDefinition(String name, int id) {
        super(name, id);
    }
}
