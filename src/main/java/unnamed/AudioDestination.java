package unnamed;

/**
 * An output destination that takes audio.
 */
public interface AudioDestination extends Destination
{
}
