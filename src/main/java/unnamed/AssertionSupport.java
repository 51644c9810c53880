package unnamed;

/**
 * Checks used inside assert statements; a failed check is logged and returns false.
 */
public final class AssertionSupport
{
  private AssertionSupport()
  {
  }

  public static boolean check(final boolean condition)
  {
    return Assert.check(condition);
  }

  public static boolean verify(final boolean condition)
  {
    return Assert.check(condition);
  }

  /** Logs message as a failed check and returns false. */
  public static boolean fail(final String message)
  {
    Assert.log.error(message, Assert.failure(message));
    return false;
  }
}
