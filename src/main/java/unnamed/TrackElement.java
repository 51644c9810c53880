package unnamed;

/**
 * An element of a track that tasks lay out items for.
 */
public interface TrackElement
{
}
