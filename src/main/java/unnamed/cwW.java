package unnamed;

/**
 * The widget theme of the application.
 */
public interface cwW {
}
