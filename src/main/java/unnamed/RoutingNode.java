package unnamed;

/**
 * A node of the routing graph that stands for its owner.
 */
@FunctionalInterface
public interface RoutingNode
{
  Object getOwner();

  static RoutingNode create(final Object owner)
  {
    return () -> owner;
  }
}
