package unnamed;

/**
 * Type of the definition-driven widgets.
 */
public class WidgetDefinition extends com.drarovan.flt.widget.core.timeline.PeerPainterNodeType {

    public static final WidgetDefinition INSTANCE = new WidgetDefinition("widget_definition", 0);
    /** The values every widget definition starts from. */
    public static final java.util.List DEFAULT_VALUES = new java.util.ArrayList();
    /** The same singleton, as the parent type its subtypes name (setBaseType). */
    public static final WidgetDefinition BASE_TYPE = INSTANCE;

    protected WidgetDefinition(String name, int id) {
        super(name, id);
    }
}
