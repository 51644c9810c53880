package unnamed;

/**
 * Marks the type descriptor of the boolean values.
 */
public interface DescriptorView
{
}
