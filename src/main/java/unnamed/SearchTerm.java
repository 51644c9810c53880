package unnamed;

/**
 * A term of a search filter; terms are combined into conjunctions.
 */
public interface SearchTerm extends FilterExpression
{
}
