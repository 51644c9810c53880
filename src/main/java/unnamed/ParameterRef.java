package unnamed;

import com.drarovan.ramona.core.Mask;
import java.util.Locale;

/**
 * The reference of one constant of an enum setting. Its name is the constant's name in lower case,
 * and its localized texts are found under "enum.name" in the localization of the enum's module.
 * Callers ask for the constant and the descriptor under several names.
 */
public class ParameterRef implements LabelSource, EnumValueContext, TargetBounds
{
    private final EnumSetting2 setting;
    private final Object value;
    private final String name;
    private ParameterDescriptor descriptor;
    private CurveType curve;

    public ParameterRef(final EnumSetting2 setting, final Object value)
    {
        this.setting = setting;
        this.value = value;
        this.name = value instanceof Enum ? ((Enum<?>) value).name().toLowerCase(Locale.ROOT) : String.valueOf(value);
    }

    public String getName()
    {
        return name;
    }

    /**
     * The key prefix of the constant's texts: the enum's name and the constant's name.
     */
    public String getPrefix()
    {
        return setting.getName() + "." + name;
    }

    @Override
    public Object getValue()
    {
        return value;
    }

    public Object getEnumValue() { return value; }
    public Object getCurrentValue() { return value; }
    public Object getOwnerEnum() { return value; }
    public Object getMode() { return value; }
    public Object getItem() { return value; }
    public Object getRawValue() { return value; }

    /**
     * The constant as a mask; only references of mask enums answer this.
     */
    public Mask getMask()
    {
        return (Mask) value;
    }

    /**
     * The owner of the constant's parameter: the module of the enum setting, when it owns
     * parameters; null otherwise.
     */
    public ParameterOwner getParameterOwner()
    {
        final Object owner = setting.getModule();
        return owner instanceof ParameterOwner ? (ParameterOwner) owner : null;
    }

    /**
     * Sets the scale of a referenced numeric domain constant.
     */
    public void setCurve(final CurveType curve)
    {
        this.curve = curve;
    }

    /**
     * Adds the module's localization with this reference's prefix.
     */
    @Override
    public void fill(final LocalizedStringList labels)
    {
        final Object owner = setting.getModule();
        if (owner instanceof Module)
            labels.add(((Module) owner).getLocalization(), getPrefix());
    }

    /**
     * Read from the localization on first use; null while no name label is found.
     */
    @Override
    public synchronized ParameterDescriptor getDescriptor()
    {
        if (descriptor == null)
            descriptor = ItemDescriptor.read(this);
        return descriptor;
    }

    public ParameterDescriptor getParameterDescriptor() { return getDescriptor(); }
    public ParameterDescriptor getEnumDescriptor() { return getDescriptor(); }
    public ParameterDescriptor getValueDisplay() { return getDescriptor(); }
    public ValueDescriptor getValueDescriptor() { return getDescriptor(); }
    public ParameterDescriptor descriptor() { return getDescriptor(); }

    /**
     * A label that shows the constant's texts.
     */
    public ValueLabel getDisplay()
    {
        return ValueLabel.create(this);
    }

    @Override
    public String toString()
    {
        return getPrefix();
    }
}
