package unnamed;

import java.util.function.Supplier;

/**
 * Helpers for filtering menu entries.
 */
public final class FilterUtil {
  private FilterUtil() {
  }

  /** An entry with a name is shown when what it stands for can be made. */
  public static boolean matches(String name, Supplier<?> candidate) {
    return name != null && !name.isEmpty() && candidate.get() != null;
  }
}
