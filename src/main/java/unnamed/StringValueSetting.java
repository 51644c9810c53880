/*
 * Defines the setting type for settings whose value is a string, with StringValueData as its data
 * class and one value property. The shared INSTANCE owns two lazily created descriptors. One
 * overrides the parent's value type descriptor; the other describes the value field and is
 * registered after the parent's properties. Field access arrives through the FieldContainer
 * overloads, which cast to StringValueData and forward to typed methods. These handle id 271 and
 * pass any other id to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.FieldContainer;
import com.drarovan.ramona.core.ModelObject;

import java.util.List;

public class StringValueSetting extends SettingType {
    public static final StringValueSetting INSTANCE = new StringValueSetting();

    private StringValueSetting() {
        super("string_value", 119);
    }

    @Override
    public void fillDefaults() {
        setParentType(SettingType.INSTANCE);
    }

    @Override
    protected void collectProperties(List params) {
        super.collectProperties(params);
        addProperty(getValueDescriptor(), params);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getDataClass() {
        return StringValueData.class;
    }

    protected StringValueData createData() {
        return new StringValueData();
    }

    @Override
    public boolean isLegacy() {
        // Reports this type as not legacy, overriding whatever the parent type answers.
        return false;
    }

    @Override
    public String getKeyName() {
        return "value";
    }

    /**
     * Both static descriptors stay null until their getter first runs, and are then shared by
     * every caller.
     */
    private static Parameter3 valueTypeDescriptor = null;
    private static StringParameter valueDescriptor = null;

    @Override
    public Parameter3 getValueTypeDescriptor() {
        if (valueTypeDescriptor == null) {
            // Overrides the parent type's value type descriptor, pairing this type with
            // StringValueType.INSTANCE in SHARED storage mode.
            valueTypeDescriptor = new Parameter3("value_type", 619, INSTANCE, StringValueType.INSTANCE, StorageMode.SHARED, "value_type", false, 264);
        }
        assert FloatCore.isCodeGenEnabled(valueTypeDescriptor != null);

        return valueTypeDescriptor;
    }

    public StringParameter getValueDescriptor() {
        if (valueDescriptor == null) {
            // The id 271 given here is the id every switch below matches, so a change to one needs
            // all of them changed.
            valueDescriptor = new StringParameter("value", 271, INSTANCE, null, null, 0, 2147483647, 394);
        }
        assert FloatCore.isCodeGenEnabled(valueDescriptor != null);
        return valueDescriptor;
    }

    protected void assignStringValue(StringValueData dest, int id, String value) {
        assert FloatCore.isCodeGenEnabled(dest != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 271:
                // Plain field write; getStringValue reads it back for id 271 through getValue.
                dest.value = value;
                break;
            default:
                super.assignStringValue(dest, id, value);
        }
    }

    public String getStringValue(StringValueData src, int id) {
        assert FloatCore.isCodeGenEnabled(src != null);

        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 271:
                return src.getValue();
        }
        return super.getStringValue(src, id);
    }


    /**
     * For id 271 the name goes to the data object's own setDisplayName, not into the value field;
     * setOwnerName, setPayload and setPayloadDirect below follow the same pattern, each calling
     * the like-named data method.
     */
    public void setDisplayName(StringValueData root, int id, String value) {
        assert FloatCore.isCodeGenEnabled(root != null);

        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 271:
                root.setDisplayName(value);
                break;
            default:
                super.setDisplayName(root, id, value);
        }
    }


    public void setOwnerName(StringValueData root, int id, String value) {
        assert FloatCore.isCodeGenEnabled(root != null);

        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 271:
                root.setOwnerName(value);
                break;
            default:
                super.setOwnerName(root, id, value);
        }
    }


    public void setPayload(StringValueData root, int id, Payload value) {
        assert FloatCore.isCodeGenEnabled(root != null);

        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 271:
                root.setPayload(value);
                break;
            default:
                super.setPayload(root, id, value);
        }
    }


    /**
     * Kept apart from setPayload: the caller's choice of method decides which of the two data
     * setters runs.
     */
    public void setPayloadDirect(StringValueData root, int id, Payload value) {
        assert FloatCore.isCodeGenEnabled(root != null);

        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 271:
                root.setPayloadDirect(value);
                break;
            default:
                super.setPayloadDirect(root, id, value);
        }
    }

    @Override
    public void setPayloadDirect(FieldContainer container, int id, Payload value) {
        // Each FieldContainer overload throws ClassCastException for a container that is not
        // StringValueData.
        setPayloadDirect((StringValueData) container, id, value);
    }

    @Override
    public void setPayload(FieldContainer container, int id, Payload value) {
        setPayload((StringValueData) container, id, value);
    }

    @Override
    public void setOwnerName(FieldContainer container, int id, String value) {
        setOwnerName((StringValueData) container, id, value);
    }

    @Override
    public void setDisplayName(FieldContainer container, int id, String value) {
        setDisplayName((StringValueData) container, id, value);
    }

    @Override
    protected void assignStringValue(FieldContainer container, int id, String value) {
        assignStringValue((StringValueData) container, id, value);
    }

    @Override
    public String getStringValue(FieldContainer container, int id) {
        return getStringValue((StringValueData) container, id);
    }

    @Override
    protected ModelObject createObject() {
        return createData();
    }
}
