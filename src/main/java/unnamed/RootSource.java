package unnamed;

/**
 * Marks the type descriptor of the device hosts.
 */
public interface RootSource
{
}
