package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A key went down; consumed tells whether the platform already used it (a dead key, say).
 * The key symbol follows the keyboard layout; the virtual one does not.
 */
public class KeyPressedEvent extends InputEvent {
  private final int scanCode;
  private final KeySymbol keySymbol;
  private final KeySymbol virtualKeySymbol;
  private final boolean consumed;

  public KeyPressedEvent(TopLevelWindowHandle window, long time, InputModifiers modifiers, boolean synthesized,
      MouseButtonSet buttons, int scanCode, KeySymbol keySymbol, KeySymbol virtualKeySymbol, boolean consumed) {
    super(window, time, modifiers, synthesized, buttons, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    this.scanCode = scanCode;
    this.keySymbol = keySymbol;
    this.virtualKeySymbol = virtualKeySymbol;
    this.consumed = consumed;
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

  public boolean isConsumed() {
    return consumed;
  }

  @Override
  public int getEventType() {
    return PointerEvent.DEFAULT_TYPE;
  }
}
