package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Member;

/**
 * Picks one member of a group, known by its name and id in the type that declares it.
 */
public interface Selector {

    TypeRef getDeclaringType();

    int getId();

    String getName();

    /** The member of the group, which must be an instance of the declaring type. */
    Member get(Group group);
}
