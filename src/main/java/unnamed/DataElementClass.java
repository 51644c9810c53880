package unnamed;

/**
 * The descriptor of data elements.
 */
public interface DataElementClass
{
}
