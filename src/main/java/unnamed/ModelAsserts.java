package unnamed;

/**
 * Checks of the model used inside assert statements; same as Assert.check.
 */
public final class ModelAsserts
{
  private ModelAsserts()
  {
  }

  public static boolean check(final boolean condition)
  {
    return Assert.check(condition);
  }
}
