package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * A titled window became the active window.
 */
public class ActivatedEvent extends Event {
  private final TitledWindowHandle window;

  public ActivatedEvent(TitledWindowHandle window) {
    this.window = window;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }
}
