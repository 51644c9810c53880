package unnamed;

/**
 * Marks the type descriptor of the track items.
 */
public interface Peer
{
}
