package unnamed;

/**
 * A service of the application that runs in the background.
 */
public interface BackgroundService {
}
