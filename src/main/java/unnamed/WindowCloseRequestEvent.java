package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * The user asked to close a titled window; the application decides whether it closes.
 */
public class WindowCloseRequestEvent extends Event {
  private final TitledWindowHandle window;

  public WindowCloseRequestEvent(TitledWindowHandle window) {
    this.window = window;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }
}
