package unnamed;

/**
 * The definition of an integer port, with its range (or null).
 */
public class IntPortDefinition extends PortDefinition
{
    private final IntRange value;

    public IntPortDefinition( final IntRange value )
    {
        this.value = value;
    }

    public IntRange getRange()
    {
        return value;
    }
}
