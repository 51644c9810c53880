package unnamed;

/**
 * An event posted on the application's event bus.
 */
public interface AppEvent {
}
