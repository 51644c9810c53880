package unnamed;

/**
 * The stored state of a decimal parameter in a preset: the parameter's id and its value.
 */
public class DecimalState
{
    private Object id;
    private double value;

    public DecimalState()
    {
    }

    public void setId(final Object id)
    {
        this.id = id;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }
}
