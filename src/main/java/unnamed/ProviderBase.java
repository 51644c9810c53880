package unnamed;

/**
 * Provides content to a view.
 */
public interface ProviderBase {
}
