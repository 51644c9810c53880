package unnamed;

/**
 * Takes a position, when it is enabled; additive positions add to what it already has.
 */
public interface PositionTarget {
  boolean isEnabled();

  void apply(double x, double y, boolean additive);
}
