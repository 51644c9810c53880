package unnamed;

/**
 * Metadata read from a library file or location, of whatever kind the reader found.
 */
public interface Metadata {
}
