package unnamed;

/**
 * The application context a selection singleton lives in; the application's context registry hands one to each singleton.
 */
public interface SingletonContext {
}
