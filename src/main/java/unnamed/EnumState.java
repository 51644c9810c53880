package unnamed;

/**
 * The stored state of an enum parameter in a preset: the parameter's id and the index of its item.
 */
public class EnumState
{
    private Object id;
    private int value;

    public EnumState()
    {
    }

    public void setId(final Object id)
    {
        this.id = id;
    }

    public void setValue(final int value)
    {
        this.value = value;
    }
}
