package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Numbers the samples of the library by path: a path gets the next number the first time it is
 * looked up, and keeps it.
 */
public final class SampleIndex {
    private static final SampleIndex INSTANCE = new SampleIndex();

    private final Map<String, Integer> ids = new HashMap<>();

    private SampleIndex() {
    }

    public static SampleIndex getInstance() {
        return INSTANCE;
    }

    public synchronized int indexOfSample(final String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("No sample path");
        }
        return ids.computeIfAbsent(path, p -> ids.size());
    }
}
