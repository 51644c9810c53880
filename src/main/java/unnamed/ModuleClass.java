package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A class of a module: a named definition with a numeric id (0 when it is found by name alone)
 * and the members it declares. A subclass adds its members in addMembers, after those of its
 * superclass, so inherited members come first.
 */
public abstract class ModuleClass extends Clip2 implements NamedResult, TaggerFactory {

    private final int id;
    private List members;

    protected ModuleClass(String name, int id) {
        super(name);
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * The name qualified by its module, as the registry keys it ("core.Track"); the plain name
     * while the class belongs to no module.
     */
    public String getLabel() {
        final Object owner = getModule();
        return owner instanceof Module ? ((Module) owner).getName() + "." + getName() : getName();
    }

    /**
     * Hook that adds the members this class declares to list.
     */
    protected void addMembers(List list) {
    }

    /**
     * Collected once, on first use.
     */
    private synchronized List members() {
        if (members == null) {
            final List list = new ArrayList();
            addMembers(list);
            members = Collections.unmodifiableList(list);
        }
        return members;
    }

    /**
     * The member of that name, or null if the class declares none.
     */
    public Member findMember(String name) {
        for (Iterator i = members().iterator(); i.hasNext(); ) {
            final Object member = i.next();
            if (member instanceof Member && ((Member) member).getName().equals(name))
                return (Member) member;
        }
        return null;
    }

    /**
     * The values of this class, inherited ones included.
     */
    public Collection getValues() {
        return select(ModuleValue.class);
    }

    /**
     * The relationships of this class, inherited ones included.
     */
    public Collection getRelationships() {
        return select(Parameter3.class);
    }

    private Collection select(Class kind) {
        final List result = new ArrayList();
        for (Iterator i = members().iterator(); i.hasNext(); ) {
            final Object member = i.next();
            if (kind.isInstance(member))
                result.add(member);
        }
        return result;
    }

    /**
     * Hook that receives the items a type lists; declared here, above the generic types, so that
     * a type extending a raw generic one still overrides it with a List<?>.
     */
    protected void setItems(java.util.List<?> list) {
    }
}
