package unnamed;

/**
 * Marker type of the lane, node, port and slot markers; it declares no members.
 */
public interface MarkerElement {
}
