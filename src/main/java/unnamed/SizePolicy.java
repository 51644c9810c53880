package unnamed;

/**
 * How a component's size along one axis follows the space it gets: the size it takes of the
 * available space, given its preferred size.
 */
public interface SizePolicy {
  /** Takes all the available space. */
  SizePolicy FILL = (available, preferred) -> available;

  /** Takes its preferred size, but no more than is available. */
  SizePolicy FIT = (available, preferred) -> Math.min(available, preferred);

  long size(long available, long preferred);

  static SizePolicy fill() {
    return FILL;
  }
}
