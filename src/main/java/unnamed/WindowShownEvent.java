/*
 * Carries the platform window that was shown; the reference is stored as given and never changed.
 */
package unnamed;

import com.drarovan.windowing_system.PlatformWindow;

/**
 * Posted when a window was shown.
 */
public class WindowShownEvent extends Event {

    private final PlatformWindow window;

    public WindowShownEvent(PlatformWindow window) {
        this.window = window;
    }

    public PlatformWindow getWindow() {
        return window;
    }
}
