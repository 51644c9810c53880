package unnamed;

/**
 * How a timeline model is displayed.
 */
public interface DisplayContext {
}
