package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

/** Checks on the nodes of a widget tree, for use in assertions. */
public final class NodeChecks
{
  private NodeChecks()
  {
  }

  /** A node is valid when it exists and, for a component, when its invariants hold. */
  public static boolean isValid(final Object node)
  {
    if (node == null) {
      return false;
    }
    if (node instanceof Component) {
      try {
        ((Component) node).checkInvariants();
      } catch (InvariantFailedException e) {
        return false;
      }
    }
    return true;
  }
}
