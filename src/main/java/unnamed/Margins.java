package unnamed;

/**
 * Marks the type descriptor of the device roots.
 */
public interface Margins
{
}
