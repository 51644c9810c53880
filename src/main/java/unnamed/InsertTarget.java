package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Where an insertion goes: the group it is made in, the session it resolves to there, the action
 * that carries it out and the extensions (filters and the like) that go with it.
 */
public interface InsertTarget {
    Group getGroup();

    /** The session that the insertion goes into, within the group. */
    Session resolve(Group group);

    DeviceInsertAction getAction();

    void setAction(DeviceInsertAction action);

    /** The extension of the given class, or null when the target has none. */
    Object getExtension(Class type);
}
