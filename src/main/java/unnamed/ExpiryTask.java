package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Removes a value from a file cache once its time in the cache is up.
 */
class ExpiryTask implements Runnable {

    private final AbstractFileCache cache;
    private final LocalFileLocation location;

    ExpiryTask(AbstractFileCache cache, LocalFileLocation location) {
        this.cache = cache;
        this.location = location;
    }

    @Override
    public void run() {
        cache.remove(location);
    }
}
