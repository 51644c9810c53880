package unnamed;

/**
 * The document the application works on now.
 */
public interface yFs {
}
