package unnamed;

/**
 * An action a user asks for, from a control surface or a controller script. Running it does what
 * was asked, on the application thread.
 */
public interface UserAction extends Runnable {
}
