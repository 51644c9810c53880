/*
 * Carries a display together with a collection of windows as a display event; both references are
 * stored as passed, with no null checks.
 */
package unnamed;

import com.drarovan.windowing_system.Display;

import java.util.Collection;

public class DisplayHolder extends DisplayEvent {
  public DisplayHolder(Display display, Collection windows) {
    this.display = display;
    this.windows = windows;
  }

  @Override
  public Display getDisplay() {
    return display;
  }

  public Collection getWindows() {
    return windows;
  }

  private Display display;
  private Collection windows;
}
