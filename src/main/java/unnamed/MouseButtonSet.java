/*
 * Immutable bit set of mouse buttons with one bit per button number, where button n sets bit n-1.
 * Shared constants cover the empty set and each single button, and fromBits wraps any raw mask
 * without checking it.
 */
package unnamed;

public final class MouseButtonSet {
  public static int buttonBit(final MouseButton button) {
    return indexBit(button.getNumber());
  }

  public static int indexBit(final int index) {
    // Button numbers start at 1, so index 1 gives 1 and index 3 gives 4 (binary 100). Index 0
    // shifts by -1, which Java takes as a shift by 31.
    return 1 << (index - 1);
  }

  public static MouseButtonSet fromBits(final int bits) {
    return new MouseButtonSet(bits);
  }

  public static final MouseButtonSet NONE = new MouseButtonSet();
  public static final MouseButtonSet SELECTION = new MouseButtonSet(MouseButton.SELECTION);
  /** The primary button, the one that selects. */
  public static final MouseButtonSet PRIMARY = SELECTION;
  public static final MouseButtonSet MIDDLE = new MouseButtonSet(MouseButton.MIDDLE);
  public static final MouseButtonSet MENU = new MouseButtonSet(MouseButton.MENU);
  public static final MouseButtonSet BACK = new MouseButtonSet(MouseButton.BACK);
  public static final MouseButtonSet FORWARD = new MouseButtonSet(MouseButton.FORWARD);

  private final int bits;

  private MouseButtonSet(final int bits) {
    this.bits = bits;
  }

  private MouseButtonSet(final MouseButton button) {
    this(buttonBit(button));
  }

  private MouseButtonSet() {
    this.bits = 0;
  }

  public boolean contains(final MouseButton button) {
    return (this.bits & buttonBit(button)) != 0;
  }

  /** Whether the primary (selection) button is held. */
  public boolean isPrimary() {
    return contains(MouseButton.SELECTION);
  }

  public boolean hasAny() {
    return this.bits != 0;
  }

  @Override
  public String toString() {
    // When bits are set, the names are joined with hyphens in the order of MouseButton.values();
    // bits that match no MouseButton are left out of the text.
    if (this.bits == 0) {
      return "none";
    }

    final StringBuilder sb = new StringBuilder();
    for (final MouseButton value : MouseButton.values()) {
      if (contains(value)) {
        if (sb.length() > 0) sb.append("-");
        sb.append(value.toString());
      }
    }
    return sb.toString();
  }
}
