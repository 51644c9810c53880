package unnamed;

/**
 * Type of the widget objects; DEFAULT_CATEGORY is its singleton.
 */
public class WidgetObjectType extends CellWidget implements InteractiveObjectType {

    public static final WidgetObjectType INSTANCE = new WidgetObjectType("widget_object_type", 0);
    public static final WidgetObjectType DEFAULT_CATEGORY = INSTANCE;
    /** The fields this base type declares for its subtypes (addFields); it declares none of its own. */
    public static final java.util.List BASE_FIELDS = new java.util.ArrayList();

    protected WidgetObjectType(String name, int id) {
        super(name, id);
    }
}
