package unnamed;

/**
 * Assertion checks of the device controls; a failed check is logged and answered false.
 */
public final class ControlAsserts {
  private ControlAsserts() {
  }

  public static boolean check(boolean condition) {
    return Assertions.check(condition, "Control assertion failed");
  }
}
