package unnamed;

/**
 * Decides whether a point hits a component: it answers the component that was hit, or null.
 */
public interface HitResolver {
  Component resolveHit(Component component, double x, double y);

  /** The hit at the point, as the hit tests of the components ask for it: what resolveHit answers. */
  default Object hitTest(Component component, double x, double y) {
    return resolveHit(component, x, y);
  }
}
