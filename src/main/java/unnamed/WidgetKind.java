package unnamed;

/**
 * Type of the widget views.
 */
public class WidgetKind extends unnamed.ElementViewKind {


    protected WidgetKind(String name, int id) {
        super(name, id);
    }
}
