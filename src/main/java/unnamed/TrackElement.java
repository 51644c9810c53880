package unnamed;

/**
 * An element of a track that tasks lay out items for: the track's timeline, whose lanes take the
 * items (its only implementer, TypedView, is that timeline).
 */
public interface TrackElement extends Timeline
{
}
