package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * A titled window was shown, after the plain shown event of any window.
 */
public class WindowTitledShownEvent extends Event {
  private final TitledWindowHandle window;

  public WindowTitledShownEvent(TitledWindowHandle window) {
    this.window = window;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }
}
