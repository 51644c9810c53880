package unnamed;

/**
 * A target the application's commands can act on.
 */
public interface hHU {
}
