package unnamed;

/**
 * A node that can be switched on and off.
 */
public interface ActivatableNode
{
  boolean isActivated();

  void setActivated(boolean activated);
}
