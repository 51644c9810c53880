/*
 * Publishes the shared list-item type of session nodes as INSTANCE, named "session_node_type",
 * with id 0.
 */
package unnamed;

/**
 * Type of the session nodes.
 */
public class SessionNodeType extends unnamed.ListItemType {

    public static final SessionNodeType INSTANCE = new SessionNodeType("session_node_type", 0);

    protected SessionNodeType(String name, int id) {
        super(name, id);
    }
}
