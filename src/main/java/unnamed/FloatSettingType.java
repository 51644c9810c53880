package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the float settings; each finds its setting through the single instance.
 */
public class FloatSettingType extends TextContext implements unnamed.descriptor.TypeInfo, unnamed.facet.Layout, unnamed.facet.ValueType
{
    public static final FloatSettingType INSTANCE = new FloatSettingType();

    private FloatSettingType()
    {
        super("float_setting_type", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object resolve(final Context2 object)
    {
        return asInstance(object);
    }

    /**
     * The property a float setting keeps its value under.
     */
    public Object getValueProperty()
    {
        return "value";
    }
}
