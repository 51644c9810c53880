package unnamed;

/**
 * The definition of a choice port, with its options (or null).
 */
public class ChoicePortDefinition extends PortDefinition
{
    private final ChoiceList value;

    public ChoicePortDefinition( final ChoiceList value )
    {
        this.value = value;
    }

    public ChoiceList getChoices()
    {
        return value;
    }
}
