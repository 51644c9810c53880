/*
 * Carries a titled window and the width and height it was resized to, as ints fixed at
 * construction; nothing checks them for range or sign.
 */
package unnamed;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * A titled window got a new size.
 */
public class WindowResizedEvent extends Event {
  private final TitledWindowHandle window;
  private final int width;
  private final int height;

  public WindowResizedEvent(TitledWindowHandle window, int width, int height) {
    this.window = window;
    this.width = width;
    this.height = height;
  }

  public TitledWindowHandle getWindow() {
    return window;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
