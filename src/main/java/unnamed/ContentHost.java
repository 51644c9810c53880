package unnamed;

import com.drarovan.graphics.GraphicsFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Loads the content a content view shows from its location, and takes it back when the view no
 * longer shows it. Content is read from a stream (readCatalog), on a worker thread; a host may
 * answer from a cache first.
 */
public interface ContentHost<T> {

    /** Reads the content at uri from the stream. */
    T readCatalog(InputStream inputStream, URI uri, CacheFile cacheFile, GraphicsFactory factory)
            throws IOException;

    /** Takes back content that is no longer shown. */
    void accept(T content);

    default Object load(InputStream inputStream, URI uri, CacheFile cacheFile, GraphicsFactory factory)
            throws IOException {
        return readCatalog(inputStream, uri, cacheFile, factory);
    }

    @SuppressWarnings("unchecked")
    default void release(Object content) {
        accept((T) content);
    }

    /** Whether the content is read from the location's stream. */
    default boolean needsStream() {
        return true;
    }

    /** Content for the location already at hand; null when it must be loaded. */
    default Object getCached(URI uri, CacheFile cacheFile) {
        return null;
    }
}
