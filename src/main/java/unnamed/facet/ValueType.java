package unnamed.facet;

/**
 * The value type of a numeric parameter (AbstractNumericParameter.getValueType: its setting type). Not unnamed.ValueType, the value type of expressions, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ValueType
{
}
