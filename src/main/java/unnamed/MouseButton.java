package unnamed;

/**
 * A mouse or pen button. The number is the one-based button number of the windowing system's
 * input state, so button n maps to bit n-1 of a MouseButtonSet.
 */
public enum MouseButton {
  SELECTION(1),
  MIDDLE(2),
  MENU(3),
  BACK(4),
  FORWARD(5),
  ERASER(6);

  /** The left button is the selection button. */
  public static final MouseButton LEFT = SELECTION;

  private final int number;

  MouseButton(final int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The button with the given one-based number, or null for an unknown number. */
  public static MouseButton fromValue(final int number) {
    for (final MouseButton button : values()) {
      if (button.number == number) return button;
    }
    return null;
  }

  /** The button with the given zero-based index in declaration order, or null. */
  public static MouseButton fromIndex(final int index) {
    final MouseButton[] all = values();
    return index >= 0 && index < all.length ? all[index] : null;
  }

  /** Whether this is the secondary (context menu) button, the right button of a mouse. */
  public boolean isSecondary() {
    return this == MENU;
  }
}
