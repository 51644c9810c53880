/*
 * Describes a preset atom that holds one integer value; the type is a singleton under a fixed name
 * and id, with the preset atom type as its supertype. Its instances are NamedIndexedItem objects.
 * Parameter id 816 is the "value" setting. Each typed accessor switches on the parameter id, acts
 * on the item itself for 816 and passes any other id to the base type. The generic Atom and
 * AtomInstance overrides at the end cast to NamedIndexedItem and forward to the typed methods, so
 * any instance passed in must be of that class.
 */
package unnamed;

import com.drarovan.ramona.core.Atom;
import com.drarovan.ramona.core.AtomInstance;

import java.util.List;

public class IntegerValueAtomPreset
    extends PresetAtomType {
    public static final IntegerValueAtomPreset INSTANCE = new IntegerValueAtomPreset();
    
    /**
     * Static and built lazily by getValueParameter, so every caller shares one setting object
     * after the first call.
     */
    private static IntegerSetting valueParameter = null;
    
    private IntegerValueAtomPreset() {
        super("integer_value_atom_preset", 393);
    }
    
    
    @Override
    public void defineHierarchy() {
        setSuperType(PresetAtomType.INSTANCE);
    }

    
    /**
     * Base parameters are added first, then the value setting, and the type is then marked with
     * the "not_engine" property set to true.
     */
    @Override
    protected void collectParameters(List toContain) {
        super.collectParameters(toContain);
        addParameter(getValueParameter(), toContain);
        setProperty("not_engine", Boolean.TRUE);
    }
    
    
    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }


    @Override
    public Class getInstanceClass() {
        return NamedIndexedItem.class;
    }
    
    
    protected NamedIndexedItem createValue() {
        return new NamedIndexedItem();
    }
    
    
    @Override
    public boolean isAbstractType() {
        return false;
    }

    
    @Override
    public String getCategory() {
        return "control";
    }

    
    /**
     * Builds the setting on first call with id 816 and this type as owner. Its range is
     * Integer.MIN_VALUE to Integer.MAX_VALUE, so every int value lies inside it.
     */
    public IntegerSetting getValueParameter() {
        if (valueParameter == null) {
            valueParameter = 
                    new IntegerSetting("value", 
                                    816, 
                                    INSTANCE, 
                                    null, 
                                    394, 
                                    Integer.MIN_VALUE, 
                                    Integer.MAX_VALUE);
        }

        assert FloatCore.isCodeGenEnabled(valueParameter != null);
        return valueParameter;
    }   
    
    
    /**
     * For id 816 the value is written straight into the item's field rather than through setValue;
     * other ids go to the base type. The assertions require a non-null item and a non-zero id.
     */
    protected void writeField(NamedIndexedItem thisAtom, final int paramId, final int newVal) {
        assert FloatCore.isCodeGenEnabled(thisAtom != null);
        assert FloatCore.isCodeGenEnabled(paramId != 0);
        switch (paramId) {
            case 816:
                thisAtom.value = newVal;
                break;
            default:
                super.writeField(thisAtom, paramId, newVal);
        }
    }
    
    
    public int readField(final NamedIndexedItem thisAtom, final int paramId) {
        assert FloatCore.isCodeGenEnabled(thisAtom != null);
        assert FloatCore.isCodeGenEnabled(paramId != 0);
        switch (paramId) {
            case 816:
                return thisAtom.getValue();
            // Id 14 returns the item's index here, while writes for id 14 fall through to the base
            // type.
            case 14:
                return thisAtom.getIndex();
            default:
                return super.readField((Atom) thisAtom, paramId);
        }
    }
    
    
    /**
     * setParameter goes through the item's setValue, whereas updateParameter below uses
     * updateValue. Its fallback for other ids also differs: it calls the base setParameterValue.
     */
    public void setParameter(final NamedIndexedItem thisAtom, final int paramId, final int newVal) {
        assert FloatCore.isCodeGenEnabled(thisAtom != null);
        assert FloatCore.isCodeGenEnabled(paramId != 0);
        switch (paramId) {
            case 816:
                thisAtom.setValue(newVal);
                break;
            default:
                super.setParameter(thisAtom, paramId, newVal);
        }
    }

    
    public void updateParameter(final NamedIndexedItem thisAtom, final int paramId, final int newVal) {
        assert FloatCore.isCodeGenEnabled(thisAtom != null);
        assert FloatCore.isCodeGenEnabled(paramId != 0);
        switch (paramId) {
            case 816:
                thisAtom.updateValue(newVal);
                break;
            default:
                super.setParameterValue((AtomInstance) thisAtom, paramId, newVal);
        }
    }
    
    
    /**
     * A listener for id 816 is attached to the item itself; listeners for other ids are registered
     * through the base type.
     */
    public void addParameterListener(final NamedIndexedItem thisAtom, final int paramId, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(thisAtom != null);
        assert FloatCore.isCodeGenEnabled(paramId != 0);
        switch (paramId) {
            case 816:
                thisAtom.addListener(listener);
                break;
            default:
                super.registerListener(thisAtom, paramId, listener);
        }
    }


    public void removeParameterListener(final NamedIndexedItem thisAtom, final int paramId, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(thisAtom != null);
        assert FloatCore.isCodeGenEnabled(paramId != 0);
        switch (paramId) {
            case 816:
                thisAtom.removeListener(listener);
                break;
            default:
                super.unregisterListener(thisAtom, paramId, listener);
        }
    }
    
    
    /**
     * Goes through createValue, so a subclass that overrides createValue changes what this type
     * instantiates.
     */
    @Override
    protected Atom newInstance() {
        return createValue();
    }


    /**
     * storeField and the Atom overload of writeField below both end in the typed writeField, which
     * means a direct field write for id 816.
     */
    @Override
    protected void storeField(AtomInstance thisAtom, int paramId, int newVal) {
        writeField((NamedIndexedItem) thisAtom, paramId, newVal);
    }


    @Override
    public int getParameterValue(AtomInstance thisAtom, int paramId) {
        return readField((NamedIndexedItem) thisAtom, paramId);
    }


    @Override
    protected void writeField(Atom thisAtom, int paramId, int newVal) {
        writeField((NamedIndexedItem) thisAtom, paramId, newVal);
        
    }


    @Override
    public int readField(Atom thisAtom, int paramId) {
        return readField((NamedIndexedItem) thisAtom, paramId);
    }


    /**
     * Maps the generic setParameterValue to updateParameter, which uses updateValue. The generic
     * setParameter below maps to the typed setParameter, which uses setValue.
     */
    @Override
    public void setParameterValue(AtomInstance thisAtom, int paramId, int newVal) {
        updateParameter((NamedIndexedItem) thisAtom, paramId, newVal);
    }


    @Override
    public void setParameter(AtomInstance thisAtom, int paramId, int newVal) {
        setParameter((NamedIndexedItem) thisAtom, paramId, newVal);
    }


    @Override
    public void unregisterListener(AtomInstance thisAtom, int paramId, EventListener listener) {
        removeParameterListener((NamedIndexedItem) thisAtom, paramId, listener);
    }


    @Override
    public void registerListener(AtomInstance thisAtom, int paramId, EventListener listener) {
        addParameterListener((NamedIndexedItem) thisAtom, paramId, listener);
    }
}
