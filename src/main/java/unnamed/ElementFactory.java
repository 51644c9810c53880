package unnamed;

/**
 * Marks a type descriptor that makes model elements, such as the one a time span element is configured by.
 */
public interface ElementFactory
{
}
