package unnamed;

/**
 * Marker type that FrameMarker extends; it declares no members.
 */
public interface FrameElement {
}
