/*
 * Wraps a URI string as a value whose equality, hash and text all come from that exact string,
 * with no normalizing.
 */
package unnamed;

/**
 * Where a set of resources lies, as a URI.
 */
public final class ResourceLocation {

    private final String uri;

    public ResourceLocation(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        // Case and trailing slashes count here, so "file:/a" and "file:/a/" are two different
        // locations.
        return o instanceof ResourceLocation && ((ResourceLocation) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
