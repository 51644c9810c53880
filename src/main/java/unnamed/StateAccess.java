package unnamed;

/**
 * Type of the inspector panels.
 */
public class StateAccess extends CellWidget {

    public static final StateAccess INSTANCE = new StateAccess("state_access", 0);

    protected StateAccess(String name, int id) {
        super(name, id);
    }
}
