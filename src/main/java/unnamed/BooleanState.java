package unnamed;

/**
 * A boolean state: the stored value of a boolean parameter in a preset, with the parameter's id,
 * or a flag the application keeps.
 */
public class BooleanState
{
    private Object id;
    private boolean value;

    public BooleanState()
    {
    }

    public BooleanState(final boolean value)
    {
        this.value = value;
    }

    public void setId(final Object id)
    {
        this.id = id;
    }

    public void setValue(final boolean value)
    {
        this.value = value;
    }
}
