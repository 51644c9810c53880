package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.FieldContainer;

/**
 * Type of a setting: the base of the setting types, whose instances hold the values of their
 * settings. Each subclass handles the ids it declares and hands every other id up; here the
 * values are kept per setting object, and listeners of an id hear each change made with
 * notification.
 */
public class SettingType extends Device2 {

    /** The base setting type. */
    public static final SettingType INSTANCE = new SettingType("setting", 0);

    /** The same base, under the name the colour settings use. */
    public static final SettingType BASE = INSTANCE;

    private Parameter3 valueTypeDescriptor;

    protected SettingType(String name, int id) {
        super(name, id);
    }

    /** The relationship to the type of the setting's value. */
    public Parameter3 getValueTypeDescriptor() {
        if (valueTypeDescriptor == null)
            valueTypeDescriptor = new Parameter3("value_type", 0, this, ValueTypes.DEFAULT, StorageMode.SHARED, "value_type", false, 264);
        return valueTypeDescriptor;
    }

    protected SettingInstance createSettingObject() {
        return (SettingInstance) construct();
    }

    // String values

    protected void assignStringValue(FieldContainer container, int id, String value) {
        store(container, id, value, false);
    }

    public String getStringValue(FieldContainer container, int id) {
        return (String) valueOf(container, id);
    }

    public void setDisplayName(FieldContainer container, int id, String value) {
        store(container, id, value, true);
    }

    public void setOwnerName(FieldContainer container, int id, String value) {
        store(container, id, value, false);
    }

    public void setPayload(FieldContainer container, int id, Payload value) {
        store(container, id, value, true);
    }

    public void setPayloadDirect(FieldContainer container, int id, Payload value) {
        store(container, id, value, false);
    }

    // Colour values

    protected void setFieldValue(Context2 props, int id, Color3 value) {
        store(props, id, value, false);
    }

    public void setPropertyValue(Context2 props, int id, Color3 value) {
        store(props, id, value, true);
    }

    public void updatePropertyValue(Context2 props, int id, Color3 value) {
        store(props, id, value, true);
    }

    @Override
    public Color3 getPropertyValue(Context2 props, int id) {
        return (Color3) super.getPropertyValue(props, id);
    }

    public void addPropertyListener(Context2 props, int id, EventListener listener) {
        listen(props, id, listener);
    }

    public void removePropertyListener(Context2 props, int id, EventListener listener) {
        unlisten(props, id, listener);
    }
}
