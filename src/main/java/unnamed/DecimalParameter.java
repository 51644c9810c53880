package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A parameter holding a decimal value within a range.
 */
public abstract class DecimalParameter extends ModulationTarget implements Context2, Web, MD2, AutomatableValue
{
    private double value;

    protected DecimalParameter()
    {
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
        return value;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }

    /** The continuous range of the parameter's value. */
    @Override
    public LevelParameter getRange()
    {
        return getLevelRange();
    }
}
