package unnamed;

/**
 * Marks the type descriptor of the core devices.
 */
public interface ModelFactory
{
}
