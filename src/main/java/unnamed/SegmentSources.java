package unnamed;

/**
 * Where the values of a curve segment's band come from: the sources of its start (the centre
 * frequency), its middle (the width) and its end (the gain). A source that is a ranged value
 * source gives its value range.
 */
public interface SegmentSources {
    Object getStartSource();

    Object getMiddleSource();

    Object getEndSource();
}
