package unnamed;

/**
 * Type of the cursor widgets; CURSOR_WIDGET_FIELDS is the shared field list.
 */
public class CursorWidgetTypeBase extends CellWidget {

    public static final CursorWidgetTypeBase INSTANCE = new CursorWidgetTypeBase("cursor_widget_type_base", 0);
    public static final java.util.List CURSOR_WIDGET_FIELDS = new java.util.ArrayList();

    protected CursorWidgetTypeBase(String name, int id) {
        super(name, id);
    }
}
