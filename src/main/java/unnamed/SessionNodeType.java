package unnamed;

/**
 * Type of the session nodes.
 */
public class SessionNodeType extends unnamed.ListItemType {


    protected SessionNodeType(String name, int id) {
        super(name, id);
    }
}
