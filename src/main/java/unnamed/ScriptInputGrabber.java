package unnamed;

/**
 * Takes the actions that controller scripts trigger while input is grabbed, so they are not
 * carried out.
 */
public interface ScriptInputGrabber {

    /** True when the grabber took the action. */
    boolean consume(UserAction action);
}
