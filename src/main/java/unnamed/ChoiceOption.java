package unnamed;

/**
 * One option of a choice port: the index the port stores and the name it shows.
 */
public class ChoiceOption
{
    private final int index;
    private final String name;

    public ChoiceOption( final int index, final String name )
    {
        this.index = index;
        this.name = name;
    }

    public int getIndex()
    {
        return index;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
