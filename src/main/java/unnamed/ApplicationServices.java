package unnamed;

/**
 * The services that the application hands to its parts (settings, actions, contexts), reached
 * through the application.
 */
public interface ApplicationServices {
}
