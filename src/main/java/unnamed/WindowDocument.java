package unnamed;

/**
 * The document that a window shows.
 */
public interface WindowDocument {
}
