package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of the atoms: the value objects that devices and modules are built from.
 */
public class AtomType extends ObjectType {

    /** The root of the atom types. */
    public static final AtomType ATOM = new AtomType("atom", 0);
    /** The atom types, each added by its own set-up. */
    public static final List ATOM_LIST = new ArrayList();

    protected AtomType(String name, int id) {
        super(name, id);
    }

    /** Adds this type to list, once. */
    protected void fillList(List list) {
        if (!list.contains(this))
            list.add(this);
    }

    /** False for the atoms that are shared beyond the object that holds them. */
    public boolean isLocal() {
        return true;
    }

    /** A new atom with the type's default values. */
    public com.drarovan.ramona.core.Group newDefault() {
        return create();
    }
}
