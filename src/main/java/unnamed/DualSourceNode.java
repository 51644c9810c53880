package unnamed;

/**
 * Source node whose primary source is a track container.
 */
public interface DualSourceNode extends SourceNode, PrimarySourceHolder {
    TrackContainer getPrimarySource();
}
