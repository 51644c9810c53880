package unnamed;

/**
 * Type of the panel views.
 */
public class PanelViewKind extends unnamed.WidgetKind {


    protected PanelViewKind(String name, int id) {
        super(name, id);
    }
}
