package unnamed;

/**
 * Checks used inside assert statements, and the log of the code generator. A failed check is
 * logged and returns false, so the enclosing assert fails.
 */
public final class AssertUtil {

  public static final Diagnostics.Log LOG = Diagnostics.log;
  public static final Diagnostics.Log logger = LOG;

  private AssertUtil() {
  }

  public static boolean check(boolean condition) {
    return Diagnostics.check(condition);
  }

  /** A null condition counts as failed. */
  public static boolean check(Boolean condition) {
    return check(condition != null && condition);
  }

  public static boolean check(boolean condition, String message) {
    if (!condition) {
      LOG.error(message, Assert.failure(message));
    }
    return condition;
  }

  public static boolean isTrue(boolean condition) {
    return check(condition);
  }

  public static boolean isCodeGenEnabled(boolean condition) {
    return check(condition);
  }

  public static boolean verify(boolean condition) {
    return check(condition);
  }

  public static boolean expect(boolean condition) {
    return check(condition);
  }

  public static boolean ensure(boolean condition) {
    return check(condition);
  }
}
