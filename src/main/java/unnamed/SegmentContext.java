package unnamed;

/**
 * The curve segment a renderer is about to draw, as it begins the segment.
 */
public interface SegmentContext {

}
