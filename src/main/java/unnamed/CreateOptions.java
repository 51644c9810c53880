package unnamed;

/**
 * Options for creating an action group.
 */
public interface CreateOptions {
}
