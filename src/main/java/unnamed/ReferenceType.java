package unnamed;

/**
 * The target type of a reference parameter that may point at any object.
 */
public final class ReferenceType
{
    public static final ReferenceType DEFAULT = new ReferenceType();

    private ReferenceType()
    {
    }

    @Override
    public String toString()
    {
        return "reference";
    }
}
