package unnamed;

/**
 * Marks the type descriptor of the value and timed nodes.
 */
public interface EfuContext
{
}
