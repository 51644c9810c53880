package unnamed;

/**
 * The event that runs a menu action: where the pointer was when the menu was opened, and the
 * context the action runs in.
 */
public interface MouseActionEvent extends ActionContext {
    /** The pointer's position along the time axis. */
    double getPointerPosition();
}
