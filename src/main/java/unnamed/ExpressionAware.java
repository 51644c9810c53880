package unnamed;

/**
 * Something that knows about note expressions.
 */
public interface ExpressionAware
{
}
