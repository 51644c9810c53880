package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ProxyMember;

/**
 * A reference, by name, to a property of a group.
 */
public class PropertyRef {
    private final String name;

    public PropertyRef(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The value of the property in group: the value its proxy holds, or the member itself. */
    public Object read(final Group group) {
        final Member member = group.findMember(name);
        return member instanceof ProxyMember ? ((ProxyMember) member).getValue() : member;
    }
}
