package unnamed;

import java.net.URI;

/**
 * Turns the URI of some content into the file it is read from: "file:", "http:" and "https:"
 * URLs directly, and a location registered with the {@link LocatorFactory} by its name as the
 * scheme ("doc:index.html") below that location's root.
 */
public class ContentLocator {
    private final LocatorFactory locations;

    public ContentLocator(LocatorFactory locations) {
        this.locations = locations;
    }

    /** The file the URI names, or null when its scheme is not a known location. */
    public CacheFile resolve(URI uRI) {
        final String scheme = uRI.getScheme();
        if (scheme == null) return null;
        if (scheme.equalsIgnoreCase("file") || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
            return CacheFile.parse(uRI.toString());
        final Object location = locations.lookup(scheme);
        if (!(location instanceof IncludeSettings)) return null;
        String path = uRI.getSchemeSpecificPart();
        while (path.startsWith("/")) path = path.substring(1);
        final CacheFile root = ((IncludeSettings) location).getRoot();
        return path.isEmpty() ? root : root.resolve(path);
    }
}
