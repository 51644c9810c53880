package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The named locations that links refer to, such as "dash" and "doc".
 */
public final class LocatorFactory {

    private static final LocatorFactory instance = new LocatorFactory();

    private final Map<String, Object> locations = new HashMap<>();

    public static LocatorFactory get() {
        return instance;
    }

    /** The locator that resolves content URIs against the locations registered here. */
    public static ContentLocator getDefault() {
        return new ContentLocator(instance);
    }

    public synchronized void register(String name, Object location) {
        locations.put(name, location);
    }

    /** The location registered under the name, or null. */
    public synchronized Object lookup(String name) {
        return locations.get(name);
    }
}
