package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * A titled window stopped being the active window.
 */
public class DeactivatedEvent extends Event {
  private final TitledWindowHandle window;

  public DeactivatedEvent(TitledWindowHandle window) {
    this.window = window;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }
}
