package unnamed;

/**
 * A snap state, as the timeline code reads it: the lane's current snapping, which snaps times to
 * its grid.
 */
public interface SnapState extends GridSnap {
}
