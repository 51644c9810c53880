package unnamed;

/**
 * A kind of content of a project manager's browser, for one category; listeners hear only of the
 * items of their kind.
 */
public final class BrowserKind {
    private final ProjectManager manager;
    private final BrowserCategory category;

    private BrowserKind(final ProjectManager manager, final BrowserCategory category) {
        this.manager = manager;
        this.category = category;
    }

    public static BrowserKind create(final ProjectManager manager, final BrowserCategory category) {
        return new BrowserKind(manager, category);
    }

    public BrowserCategory getCategory() {
        return category;
    }

    public boolean belongsTo(final ProjectManager manager) {
        return this.manager == manager;
    }

    @Override
    public String toString() {
        return category.name();
    }
}
