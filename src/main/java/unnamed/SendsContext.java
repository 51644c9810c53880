package unnamed;

/**
 * The context a sends panel shows: the device whose sends it lists.
 */
public interface SendsContext
{
}
