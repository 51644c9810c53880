package unnamed;

/**
 * Checks used inside assert statements of the document and clipboard code. A failed check is
 * logged and returns false, so the enclosing assert fails.
 */
public final class AssertUtil2 {

  private AssertUtil2() {
  }

  public static boolean check(boolean condition) {
    return Diagnostics.check(condition);
  }

  public static boolean isTrue(boolean condition) {
    return check(condition);
  }

  public static boolean checkNotNull(boolean condition) {
    return check(condition);
  }

  public static boolean require(boolean condition) {
    return check(condition);
  }
}
