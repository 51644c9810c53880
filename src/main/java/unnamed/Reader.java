package unnamed;

import com.drarovan.ramona.core.ProtocolObject;

/**
 * The side of the protocol that events are applied to: the objects it holds, by id, and the
 * users it knows.
 */
public interface Reader {

    ProtocolObject getObject(int id);

    Users getUsers();

    /** The users a reader knows, by id. */
    interface Users {

        Object getUser(int id);
    }
}
