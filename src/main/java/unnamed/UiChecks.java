package unnamed;

/**
 * Assertion checks of the user interface panels; a failed check is logged and answered false.
 */
public final class UiChecks {
  private UiChecks() {
  }

  public static boolean check(boolean condition) {
    return Assertions.check(condition, "UI assertion failed");
  }
}
