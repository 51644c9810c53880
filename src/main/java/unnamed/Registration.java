package unnamed;

/**
 * Marks the type descriptor of the device slots.
 */
public interface Registration
{
}
