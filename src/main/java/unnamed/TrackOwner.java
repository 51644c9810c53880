package unnamed;

/**
 * Marker for objects that own the tracks a drop lands on.
 */
public interface TrackOwner {
}
