package unnamed;

/**
 * A node seen as the context spec it was made from.
 */
public interface ContextSpec
{
}
