package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the paths a renderer has built, by key, so that each is built once.
 */
public class PathCache {

    private final Map<Object, Object> paths = new HashMap<>();

    public PathCache() {
    }

    @Override
    public String toString() {
        return "PathCache(" + paths.size() + " paths)";
    }
}
