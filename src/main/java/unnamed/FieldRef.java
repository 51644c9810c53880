package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Member;

/**
 * A reference, by name, to a member of a group.
 */
public class FieldRef {
    private final String name;

    public FieldRef(final String name) {
        this.name = name;
    }

    /** The member of group with this name, or null. */
    public Member findIn(final Group group) {
        return group.findMember(name);
    }
}
