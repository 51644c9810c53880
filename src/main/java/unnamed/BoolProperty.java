/*
 * Describes BooleanControl values as a property type through one shared instance that owns a
 * single boolean setting with field id 9971. Each accessor below asserts a non-null object and a
 * non-zero id, handles 9971 itself and passes any other id up to the superclass. The three boolean
 * write paths differ only in which BooleanControl member they touch, and the two mapping methods
 * add or remove a value listener.
 */
package unnamed;

import java.util.List;

public class BoolProperty extends PropertyType<BooleanControl> implements PropertyValueType, ControlType
{

    public static final BoolProperty INSTANCE = new BoolProperty();

    /**
     * Private, so INSTANCE remains the only object; 3368 goes to the superclass unchanged.
     */
    private BoolProperty()
    {
        super("nitro_bool_property", 3368);
    }

    @Override
    public void initDefaults()
    {
        addProperties(PropertyType.INSTANCE);
    }

    @Override
    protected void addProperties(List instances)
    {
        super.addProperties(instances);
        // Registers the lazily built value setting after the superclass has added its own
        // properties.
        addProperty(valueProperty(), instances);
    }

    @Override
    public void reset()
    {
        super.reset();

    }

    @Override
    public Class<BooleanControl> getValueClass()
    {
        return BooleanControl.class;
    }

    @Override
    protected BooleanControl createValue()
    {
        return new BooleanControl();
    }

    @Override
    public boolean isModulatable()
    {
        return false;
    }

    /**
     * Static and shared by all callers; it is created on the first valueProperty call, not when
     * the class loads.
     */
    private static BoolSetting valueField = null;

    public BoolSetting valueProperty()
    {
        // The id 9971 given to the setting here is the one that every switch below matches.
        if (valueField == null)
        {
            valueField = new BoolSetting("value", 9971, INSTANCE, null, 0x18A);
        }
        assert Checks.check(valueField != null);
        return valueField;
    }

    protected void storeBoolean(BooleanControl value, int fieldId, boolean newValue)
    {
        // These checks run only when the JVM has assertions enabled; otherwise a null object or a
        // zero id goes straight to the switch.
        assert Checks.check(value != null);
        assert Checks.check(fieldId != 0);

        switch (fieldId)
        {
            case 9971:
                // Assigns the field directly, whereas applyBoolean goes through setValue and
                // writeBoolean through applyValue.
                value.value = newValue;
                break;

            default:
                super.storeBoolean(value, fieldId, newValue);
                return;
        }
    }

    public boolean loadBoolean(BooleanControl data, int fieldId)
    {
        assert Checks.check(data != null);
        assert Checks.check(fieldId != 0);

        switch (fieldId)
        {
            case 9971:
                return data.getValue();

            default:
                return super.loadBoolean(data, fieldId);
        }
    }

    public void applyBoolean(BooleanControl data, int fieldId, boolean newValue)
    {
        assert Checks.check(data != null);
        assert Checks.check(fieldId != 0);

        switch (fieldId)
        {
            case 9971:
                data.setValue(newValue);
                break;

            default:
                super.applyBoolean(data, fieldId, newValue);
                return;
        }
    }

    public void writeBoolean(BooleanControl data, int fieldId, boolean newValue)
    {
        assert Checks.check(data != null);
        assert Checks.check(fieldId != 0);

        switch (fieldId)
        {
            case 9971:
                data.applyValue(newValue);
                break;

            default:
                super.writeBoolean(data, fieldId, newValue);
                return;
        }
    }

    public void writeMapping(BooleanControl data, int fieldId, EventListener delegate)
    {
        assert Checks.check(data != null);
        assert Checks.check(fieldId != 0);

        switch (fieldId)
        {
            case 9971:
                // Registers the delegate as a value listener; applyMapping removes it again for
                // the same id.
                data.addValueListener(delegate);
                break;

            default:
                super.writeMapping(data, fieldId, delegate);
                return;
        }
    }

    public void applyMapping(BooleanControl data, int fieldId, EventListener delegate)
    {
        assert Checks.check(data != null);
        assert Checks.check(fieldId != 0);

        switch (fieldId)
        {
            case 9971:
                // Removes the delegate, undoing what writeMapping adds for id 9971.
                data.removeValueListener(delegate);
                break;

            default:
                super.applyMapping(data, fieldId, delegate);
                return;
        }
    }

}
