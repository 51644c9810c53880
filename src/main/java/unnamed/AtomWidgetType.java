package unnamed;

/**
 * Type of the atom widgets; ATOM_DEFAULTS is its singleton.
 */
public class AtomWidgetType extends CellWidget {

    public static final AtomWidgetType INSTANCE = new AtomWidgetType("atom_widget_type", 0);
    public static final AtomWidgetType ATOM_DEFAULTS = INSTANCE;

    protected AtomWidgetType(String name, int id) {
        super(name, id);
    }
}
