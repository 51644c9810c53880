package unnamed;

/**
 * Checks for asserts in the widget and file code. Each hands its condition back, so that callers
 * write {@code assert DebugChecks.check(x != null)}; failures are logged through Assertions3.
 */
public final class DebugChecks
{
  private static final FeatureFlags flags = FeatureFlags.get("debug_checks");

  private DebugChecks()
  {
  }

  public static boolean check(boolean condition)
  {
    return Assertions3.check(condition);
  }

  public static boolean verify(boolean condition)
  {
    return Assertions3.verify(condition);
  }

  /** Checks the "ramona-code-gen" flag at MAJOR log level, with the condition as its default. */
  public static boolean isCodeGenEnabled(boolean condition)
  {
    return flags.check("ramona-code-gen", LogLevel.MAJOR, condition, "");
  }
}
