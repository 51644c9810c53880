package unnamed;

/**
 * Type of the widget objects; DEFAULT_CATEGORY is its singleton.
 */
public class WidgetObjectType extends CellWidget {

    public static final WidgetObjectType INSTANCE = new WidgetObjectType("widget_object_type", 0);
    public static final WidgetObjectType DEFAULT_CATEGORY = INSTANCE;

    protected WidgetObjectType(String name, int id) {
        super(name, id);
    }
}
