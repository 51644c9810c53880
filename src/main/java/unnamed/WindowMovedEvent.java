package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * A titled window moved to a new position on the screen.
 */
public class WindowMovedEvent extends Event {
  private final TitledWindowHandle window;
  private final int x;
  private final int y;

  public WindowMovedEvent(TitledWindowHandle window, int x, int y) {
    this.window = window;
    this.x = x;
    this.y = y;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
