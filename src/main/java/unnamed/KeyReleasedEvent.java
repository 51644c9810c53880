/*
 * Carries the data of a key release: the scan code plus the layout-dependent and
 * layout-independent key symbols. Unlike KeyPressedEvent, it has no consumed flag.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A key went up.
 * The key symbol follows the keyboard layout; the virtual one does not.
 */
public class KeyReleasedEvent extends InputEvent {
  private final int scanCode;
  private final KeySymbol keySymbol;
  private final KeySymbol virtualKeySymbol;
  public KeyReleasedEvent(TopLevelWindowHandle window, long time, InputModifiers modifiers, boolean synthesized,
      MouseButtonSet buttons, int scanCode, KeySymbol keySymbol, KeySymbol virtualKeySymbol) {
    // Keys have no pointer position, so all six coordinate arguments are 0.0.
    super(window, time, modifiers, synthesized, buttons, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    this.scanCode = scanCode;
    this.keySymbol = keySymbol;
    this.virtualKeySymbol = virtualKeySymbol;
  }

  public int getScanCode() {
    return scanCode;
  }

  public KeySymbol getKeySymbol() {
    return keySymbol;
  }

  public KeySymbol getVirtualKeySymbol() {
    return virtualKeySymbol;
  }

  @Override
  public int getEventType() {
    // Both key event classes return this same type, so callers must tell a press from a release by
    // class.
    return PointerEvent.DEFAULT_TYPE;
  }
}
