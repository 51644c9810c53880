package unnamed;

/**
 * Where a track's output goes.
 */
public interface Destination
{
}
