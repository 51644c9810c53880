/*
 * Holds a boolean setting that fires a value-changed event, carrying new and old value, only on a
 * real change; the boxed accessors route through the same setter.
 */
package unnamed;

public class BooleanSetting2 extends AbstractSetting implements Listenable, BooleanValue, MeterSource
{
    public BooleanSetting2(final boolean initialValue)
    {
        super();
        value = initialValue;
    }

    @Override
    public boolean getBoolValue()
    {
        return value;
    }

    @Override
    public void setBoolValue(final boolean newValue)
    {
        // Setting the same value fires nothing; going from true to false passes false as new and
        // true as old.
        if (newValue != value)
        {
            value = newValue;
            fireValueChanged(this, value, !value);
        }
    }

    public Boolean getBoxedValue()
    {
        return Boolean.valueOf(value);
    }

    public final void assign(Boolean val)
    {
        // A null argument throws NullPointerException when unboxed.
        setBoolValue(val);
    }

    @Override
    public void setValue(Object v)
    {
        assign((Boolean)v);
    }

    @Override
    public Object getValue()
    {
        return getBoxedValue();
    }

    private boolean value;
}
