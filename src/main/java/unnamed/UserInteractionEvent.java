package unnamed;

import com.drarovan.windowing_system.PlatformWindow;

/**
 * The user started or stopped interacting with a window (moving or resizing it, for example).
 */
public class UserInteractionEvent extends Event {

    private final PlatformWindow window;
    private final boolean interacting;

    public UserInteractionEvent(PlatformWindow window, boolean interacting) {
        this.window = window;
        this.interacting = interacting;
    }

    public PlatformWindow getWindow() {
        return window;
    }

    public boolean isInteracting() {
        return interacting;
    }
}
