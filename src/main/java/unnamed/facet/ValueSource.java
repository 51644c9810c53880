package unnamed.facet;

/**
 * A numeric parameter's setting seen as its value source (AbstractNumericParameter.asValueSource). Not unnamed.ValueSource, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ValueSource
{
}
