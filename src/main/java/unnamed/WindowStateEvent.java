/*
 * Pairs a titled window with the window state it entered; both are set once in the constructor and
 * only read afterwards, with no null checks.
 */
package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;

/**
 * A titled window was maximized, made fullscreen, restored or minimized.
 */
public class WindowStateEvent extends Event {
  private final TitledWindowHandle window;
  private final WindowState state;

  public WindowStateEvent(TitledWindowHandle window, WindowState state) {
    this.window = window;
    this.state = state;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }

  public WindowState getState() {
    return state;
  }
}
