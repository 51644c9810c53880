package unnamed;

/**
 * Type of the atoms that hold a decimal value; VALUE_ATOM_BASE is the type every decimal atom type
 * derives from. Its atoms are live unless a type says otherwise.
 */
public class DecimalValueAtomType extends AtomDefinition {

    public static final DecimalValueAtomType VALUE_ATOM_BASE = new DecimalValueAtomType("decimal_value_atom", 0);

    protected DecimalValueAtomType(final String key, final int id) {
        super(key, id);
    }

    public void initStatic() {
    }

    /** The class of this type's atoms. */
    public Class getImplementationClass() {
        return DecimalAtom.class;
    }

    @Override
    public Class getSerializerClass() {
        return getImplementationClass();
    }

    /** Whether the type is offered outside the module that declares it. */
    public boolean isExported() {
        return false;
    }

    public boolean isLive() {
        return true;
    }

    protected DecimalAtom createAtom() {
        return (DecimalAtom) construct();
    }
}
