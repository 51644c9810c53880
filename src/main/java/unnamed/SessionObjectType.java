/*
 * Session node type that is also a tree node type, published as INSTANCE under
 * "session_object_type" with id 0.
 */
package unnamed;

/**
 * Type of the session objects.
 */
public class SessionObjectType extends unnamed.SessionNodeType implements TreeNodeType {

    public static final SessionObjectType INSTANCE = new SessionObjectType("session_object_type", 0);

    protected SessionObjectType(String name, int id) {
        super(name, id);
    }
}
