package unnamed;

/**
 * The schema a shared layout belongs to.
 */
public interface SchemaSource
{
}
