/*
 * Contract for loading an object from a group and storing one into it.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

public interface ObjectStore {
    Object load(Group group);

    void store(Group group, Object object);
}
