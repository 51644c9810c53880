package unnamed;

/**
 * Checks of views used inside assert statements.
 */
public final class ViewChecks
{
  private ViewChecks()
  {
  }

  /** A view is valid when it has a root component that is not disposed. */
  public static boolean isValid(final Component root)
  {
    return Assert.check(root != null && !root.isDisposed());
  }
}
