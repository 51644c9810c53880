package unnamed;

/**
 * TODO
 */
public interface SegmentShape {
}
