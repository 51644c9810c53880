package unnamed;

/**
 * Decides which items a collector gathers.
 */
public interface ItemMatcher
{
}
