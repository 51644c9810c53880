package unnamed;

/**
 * The descriptor of data objects.
 */
public interface DataObjectClass
{
}
