package unnamed;

/**
 * The cache of media (sample) analyses; the application flushes it when it stops
 * (MediaCacheComponent).
 */
public interface MediaCache extends Cache {
}
