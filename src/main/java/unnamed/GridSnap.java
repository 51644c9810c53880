package unnamed;

/**
 * Snaps times to a grid.
 */
public interface GridSnap {

  /** The grid line nearest to time. */
  double snap(double time);
}
