package unnamed;

/**
 * Type of the widgets whose instances are T. INSTANCE and WIDGET_DEFAULTS are the singleton;
 * BASE_FIELDS and ALL_PROPERTIES are the shared lists that widget types fill with their inherited
 * fields.
 */
public class WidgetType<T> extends WidgetDefinition implements EditorBase {

    public static final WidgetType INSTANCE = new WidgetType("widget", 0);
    public static final WidgetType WIDGET_DEFAULTS = INSTANCE;
    /** The same singleton, as the parent type its subtypes name (setup, addProperties). */
    public static final WidgetType BASE_TYPE = INSTANCE;
    public static final WidgetType PROPERTIES = INSTANCE;
    public static final java.util.List BASE_FIELDS = new java.util.ArrayList();
    public static final java.util.List ALL_PROPERTIES = BASE_FIELDS;

    protected WidgetType(String name, int id) {
        super(name, id);
    }

    /** Instances are the laid-out windows of the widget's kind. */
    @Override
    protected Class instanceClass() {
        return getWindowClass();
    }
}
