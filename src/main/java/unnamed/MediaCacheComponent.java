package unnamed;

/**
 * Ties the media cache to the application's life: the cache is flushed when the application stops.
 */
public class MediaCacheComponent {

    private final Cache cache;

    public MediaCacheComponent(Cache cache) {
        assert Assert.check(cache != null);
        this.cache = cache;
    }

    public void stop() {
        cache.flush();
    }
}
