/*
 * Records the screen list of a display at one moment and lets handlers test whether the display's
 * current screens still match it. isSameLayout compares the two lists index by index: the sizes
 * must be equal, and each pair must have the same position, size and scale on both axes.
 * beginProcessing runs the inherited step first and then ends the display's editing scope.
 */
package unnamed;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.Screen;

import java.util.List;

/** The display configuration has changed. */
public class DisplayLayout extends DisplayEvent {
  public DisplayLayout(Display display, List windows) {
    assert Assertions.check(display != null);
    assert Assertions.check(windows != null);
    this.display = display;
    this.windows = windows;
  }

  @Override
  public com.drarovan.windowing_system.Display getDisplay() {
    return display;
  }

  /**
   * Order matters: the same screens in a different order count as a changed layout. Each stored
   * element must be a Screen, or the cast throws.
   */
  public boolean isSameLayout() {
    final List screens = getDisplay().getScreens();
    if (screens.size() != windows.size()) {
      return false;
    }
    for (int i = 0; i < windows.size(); i++) {
      final Screen window = (Screen) windows.get(i);
      final Screen screen = (Screen) screens.get(i);
      if (window.getX() != screen.getX()
          || window.getY() != screen.getY()
          || window.getWidth() != screen.getWidth()
          || window.getHeight() != screen.getHeight()) return false;
      if (window.getScaleX() != screen.getScaleX()) {
        return false;
      }
      if (window.getScaleY() != screen.getScaleY()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void beginProcessing() {
    super.beginProcessing();
    display.endEditingScope();
  }

  private final com.drarovan.windowing_system.Display display;
  private final List windows;
}
