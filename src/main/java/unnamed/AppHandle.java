package unnamed;

/**
 * The application as a control surface session reaches it from its own thread.
 */
public interface AppHandle {
}
