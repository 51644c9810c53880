package unnamed;

/**
 * The base of transport listeners.
 */
public interface TransportBase
{
}
