package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ProxyMember;
import com.drarovan.ramona.core.Reference;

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

    /**
     * The value of the property in group: the value its proxy holds, the value of the parameter it
     * holds (a number a device keeps), or the member itself.
     */
    public Object read(final Group group) {
        final Member member = group.findMember(name);
        if (member instanceof Reference && ((Reference) member).getTarget() instanceof DecimalParameter) {
            return ((DecimalParameter) ((Reference) member).getTarget()).getValue();
        }
        return member instanceof ProxyMember ? ((ProxyMember) member).getValue() : member;
    }
}
