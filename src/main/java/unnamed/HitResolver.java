package unnamed;

/**
 * Decides whether a point hits a component: it answers the component that was hit, or null.
 */
public interface HitResolver {
  Component resolveHit(Component component, double x, double y);
}
