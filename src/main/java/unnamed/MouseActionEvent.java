package unnamed;

/**
 * The event that runs a menu action: where the pointer was when the menu was opened.
 */
public interface MouseActionEvent {
    /** The pointer's position along the time axis. */
    double getPointerPosition();
}
