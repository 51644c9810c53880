package unnamed;

/**
 * The source a mapped parameter wraps. It adds no members of its own.
 */
public interface PropertySource {
}
