package unnamed;

/**
 * An expression a filterable device filters its content by; search terms are filter expressions.
 */
public interface FilterExpression
{
}
