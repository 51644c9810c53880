package unnamed;

/**
 * The application's main window, as popups placed on the screen see it.
 */
public interface AppWindow {

    /** Brings the window in front of the other windows. */
    void toFront();
}
