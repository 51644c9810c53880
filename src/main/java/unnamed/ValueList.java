package unnamed;

/**
 * A list of values read by index.
 */
public interface ValueList
{
}
