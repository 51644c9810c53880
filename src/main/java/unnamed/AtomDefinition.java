package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Type of the value atoms: a named type with a numeric id whose instances hold one value. Every
 * atom type has a name and a value type; the atoms of a type are collected into the list it is
 * given.
 */
public class AtomDefinition extends DetectorBase implements DeviceGroupBaseType, ModulationTargetType, LayeredObjectType {

    /** The atoms every atom type starts from. */
    public static final List DEFAULT_ATOMS = new ArrayList();

    private List atoms = DEFAULT_ATOMS;
    private StringParameter nameAtom;
    private Parameter3 valueTypeAtom;

    protected AtomDefinition(final String name, final int id) {
        super(name, id);
    }

    protected void addAtoms(final List list) {
        atoms = list;
    }

    public List getAtoms() {
        return atoms;
    }

    /** Takes the atoms of the base atom type given, as the type it derives from. */
    protected void addAtoms(final AtomDefinition base) {
        addSuperType(base);
    }

    /** A new atom of this type. */
    protected AtomState createState() {
        return (AtomState) construct();
    }

    /** The class of this type's atoms. */
    public Class getSerializerClass() {
        return Group.class;
    }

    @Override
    protected Class instanceClass() {
        return getSerializerClass();
    }

    /** Whether the atoms of this type are special values that the user does not edit. */
    public boolean isSpecial() {
        return false;
    }

    public StringParameter getNameAtom() {
        if (nameAtom == null)
            nameAtom = new StringParameter("name", 374, this, "", null, 0, Integer.MAX_VALUE, 387);
        return nameAtom;
    }

    public Parameter3 getValueTypeAtom() {
        if (valueTypeAtom == null)
            valueTypeAtom = new Parameter3("value_type", 702, this, ValueTypeAtom.INSTANCE, StorageMode.STRONG, "value_type", false, 257);
        return valueTypeAtom;
    }
}
