package unnamed;

/**
 * Follows a position that another target took, when it is enabled.
 */
public interface PositionFollower {
  boolean isEnabled();

  void apply(double x, double y, boolean additive);
}
