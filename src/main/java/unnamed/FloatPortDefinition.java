package unnamed;

/**
 * The definition of a float port, with its range (or null).
 */
public class FloatPortDefinition extends PortDefinition
{
    private final FloatRange value;

    public FloatPortDefinition( final FloatRange value )
    {
        this.value = value;
    }

    public FloatRange getRange()
    {
        return value;
    }
}
