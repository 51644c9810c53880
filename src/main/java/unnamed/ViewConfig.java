package unnamed;

/**
 * The configuration that a view is opened with.
 */
public interface ViewConfig {
}
