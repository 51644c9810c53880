package unnamed;

/**
 * Marker type of the timeline scales and the regions on them; it declares no members.
 */
public interface TimelineScaleSource {
}
