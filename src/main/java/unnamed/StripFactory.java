package unnamed;

/**
 * The descriptor that makes the strips of a mixer. It adds no members of its own.
 */
public interface StripFactory {
}
