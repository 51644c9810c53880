package unnamed;

/**
 * An extension listed in a license, by id.
 */
public class ExtensionEntry {

    private final long id;

    public ExtensionEntry(final long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
