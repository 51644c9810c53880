package unnamed;

/**
 * The handle of the segment between two automation events, by which a drag bends or moves it.
 */
public interface SegmentHandle extends LaneHandle {
}
