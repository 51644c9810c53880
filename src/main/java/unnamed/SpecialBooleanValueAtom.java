/*
 * Singleton atom definition for a special boolean value in the control category, serialized by
 * SpecialBooleanValueSerializer. Its two parameter descriptors, name and value_type, are static
 * and built lazily on first request, and each is owned by INSTANCE. Most overrides only delegate
 * to the base class or return fixed answers.
 */
package unnamed;

import java.util.List;

public class SpecialBooleanValueAtom extends AtomDefinition
{
    public static final SpecialBooleanValueAtom INSTANCE;
    private static StringParameter nameAtom;
    private static Parameter3 valueTypeAtom;
    
    /**
     * The private no-argument constructor builds INSTANCE; the protected one lets subclasses
     * supply their own name and id.
     */
    private SpecialBooleanValueAtom() {
        super("special_boolean_value_atom", 1226);
    }
    
    protected SpecialBooleanValueAtom(final String name, final int id) {
        super(name, id);
    }
    
    @Override
    public void addDefaults() {
        this.addAtoms(AtomDefinition.DEFAULT_ATOMS);
    }
    
    @Override
    protected void addAtoms(final List list) {
        super.addAtoms(list);
    }
    
    @Override
    public void resetState() {
        super.resetState();
    }
    
    @Override
    public Class getSerializerClass() {
        return SpecialBooleanValueSerializer.class;
    }
    
    @Override
    public boolean isSpecial() {
        return true;
    }
    
    @Override
    public String getCategory() {
        return "control";
    }
    
    @Override
    public StringParameter getNameAtom() {
        // Built once on the first call and then reused; the not_engine and category properties are
        // attached at build time, so every later call gets the same object with them already set.
        if (SpecialBooleanValueAtom.nameAtom == null) {
            SpecialBooleanValueAtom.nameAtom = new StringParameter("name", 374, SpecialBooleanValueAtom.INSTANCE, "", null, 0, Integer.MAX_VALUE, 387);
            SpecialBooleanValueAtom.nameAtom.setProperty("not_engine", Boolean.TRUE);
            SpecialBooleanValueAtom.nameAtom.setProperty("category", "main");
        }
        assert FloatCore.check(SpecialBooleanValueAtom.nameAtom != null);
        return SpecialBooleanValueAtom.nameAtom;
    }
    
    @Override
    public Parameter3 getValueTypeAtom() {
        // Built once and shared, with ValueTypeAtom.INSTANCE as the referenced atom and strong
        // storage.
        if (SpecialBooleanValueAtom.valueTypeAtom == null) {
            SpecialBooleanValueAtom.valueTypeAtom = new Parameter3("value_type", 702, SpecialBooleanValueAtom.INSTANCE, ValueTypeAtom.INSTANCE, StorageMode.STRONG, "value_type", false, 257);
        }
        assert FloatCore.check(SpecialBooleanValueAtom.valueTypeAtom != null);
        return SpecialBooleanValueAtom.valueTypeAtom;
    }
    
    static {
        // Both getters pass INSTANCE as the owner of the descriptors they build; the descriptor
        // fields start null so that the first getter call builds them.
        INSTANCE = new SpecialBooleanValueAtom();
        SpecialBooleanValueAtom.nameAtom = null;
        SpecialBooleanValueAtom.valueTypeAtom = null;
    }
}
