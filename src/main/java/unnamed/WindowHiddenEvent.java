/*
 * Carries the platform window that was hidden, storing the given reference once and unchecked.
 */
package unnamed;

import com.drarovan.windowing_system.PlatformWindow;

/**
 * Posted when a window was hidden.
 */
public class WindowHiddenEvent extends Event {

    private final PlatformWindow window;

    public WindowHiddenEvent(PlatformWindow window) {
        this.window = window;
    }

    public PlatformWindow getWindow() {
        return window;
    }
}
