package unnamed;

/**
 * An object seen as the cached view of a handle.
 */
public interface CacheView {
}
