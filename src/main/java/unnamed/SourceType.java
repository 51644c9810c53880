package unnamed;

/**
 * A kind of library source (a local folder, a server's library): its key and category, and how
 * a source of the kind is made for a location and address.
 */
public abstract class SourceType {
    private final String key;
    private final SourceCategory category;

    protected SourceType(final String key, final SourceCategory category) {
        this.key = key;
        this.category = category;
    }

    public String getKey() {
        return key;
    }

    public SourceCategory getCategory() {
        return category;
    }

    /** A source of this kind at the address, for the user, made in the context. */
    public abstract LibrarySource createSource(SourceLocation location, String url, int userId, SourceContext context);
}
