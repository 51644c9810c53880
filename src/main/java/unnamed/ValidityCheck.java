package unnamed;

/**
 * Checks, for assertions, that built values are complete.
 */
public final class ValidityCheck {
  private ValidityCheck() {
  }

  /** A value is valid when it exists and, for a collection, has no missing element. */
  public static boolean isValid(Object value) {
    if (value == null) return false;
    if (value instanceof java.util.Collection) {
      for (Object element : (java.util.Collection) value) if (element == null) return false;
    }
    return true;
  }
}
