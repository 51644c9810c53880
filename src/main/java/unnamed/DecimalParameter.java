package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDeviceBase;
import com.drarovan.ramona.core.Context2;

/**
 * A parameter holding a decimal value within a range. Held by a device under the key of one of
 * the numbers the device keeps, it stands for that number: its value is the device's, and setting
 * it changes the device's.
 */
public class DecimalParameter extends ModulationTarget implements Context2, Web, MD2, AutomatableValue, PresetSlot, Parameter
{
    private double value;

    protected DecimalParameter()
    {
    }

    /** A parameter of the name, ranging from 0 to 1. */
    public static DecimalParameter create(final String name)
    {
        final DecimalParameter parameter = new DecimalParameter();
        parameter.setName(name);
        parameter.setRange(LevelParameter.instance(0.0, 1.0, 0.0));
        return parameter;
    }

    /**
     * The id of the parameter: the name of the member it is held under.
     */
    public String getId()
    {
        return getNameRaw();
    }

    public double getValue()
    {
        final Object kept = getKeeper() != null ? getKeeper().getProperty((PropertyKey) getParentKey()) : null;
        return kept instanceof Number ? ((Number) kept).doubleValue() : value;
    }

    public void setValue(final double value)
    {
        if (getKeeper() != null) {
            getKeeper().setProperty((PropertyKey) getParentKey(), value);
        } else {
            this.value = value;
        }
    }

    /** The device that keeps the parameter's value, or null while no device holds it. */
    private ChainDeviceBase getKeeper()
    {
        return getParent() instanceof ChainDeviceBase && getParentKey() instanceof PropertyKey ? (ChainDeviceBase) getParent() : null;
    }

    /** The continuous range of the parameter's value. */
    @Override
    public LevelParameter getRange()
    {
        return getLevelRange();
    }

    /** Where modulations of the parameter map their source values to: its place and default. */
    @Override
    public SourceMap getSourceMap()
    {
        return BoundsRect.create(getIndex(), getDefaultAmount());
    }

    /** The slot a new modulation of the parameter is edited in: its range, mapped. */
    @Override
    public ModulationSlot createSlot()
    {
        return MappedRangeParameter.create(getIndex(), getRange());
    }

    /** Links the parameter to the target, which then has an item linking to it. */
    @Override
    public void linkTo(final ModulationTarget target)
    {
        if (!target.linkedItems.contains(this)) {
            target.linkedItems.add(this);
        }
    }

    /** The value settings its automation is mapped with: the parameter itself (its range and default). */
    @Override
    public double defaultValue()
    {
        return getRange().getDefault();
    }

    @Override
    public DeviceType getValueRange()
    {
        return getRange();
    }

    /** A point of the parameter's automation at the time with the (normalized) value. */
    @Override
    public CurveNode createNode(final double time, final double value, final double slope)
    {
        return CurveNodes.of(time, value);
    }

    @Override
    public boolean accepts(final PresetSlot other)
    {
        return isCompatibleWith(other);
    }

    /** Automation of one decimal parameter fits any other: both keep normalized values. */
    @Override
    public boolean isCompatibleWith(final PresetSlot other)
    {
        return other instanceof DecimalParameter;
    }

    /** The parameter as a group of the model. */
    @Override
    public com.drarovan.ramona.core.Group asGroup()
    {
        return this;
    }

    @Override
    public Context2 asContext()
    {
        return this;
    }

    /** The value as the device panel shows it. */
    @Override
    public String getDisplayedValue()
    {
        return String.format(java.util.Locale.ROOT, "%.2f", getValue());
    }
}
