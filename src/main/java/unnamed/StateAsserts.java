package unnamed;

/**
 * Checks of the state types, used inside assert statements; a failed check is logged and returns false.
 */
public final class StateAsserts
{
  private StateAsserts()
  {
  }

  public static boolean isCodeGenEnabled(final boolean condition)
  {
    return Assert.check(condition);
  }
}
