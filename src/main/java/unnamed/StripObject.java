package unnamed;

/**
 * A strip of a mixer. It adds no members of its own.
 */
public interface StripObject {
}
