package unnamed;

import java.util.Collection;

/**
 * A spec that a search index reads: its id, the document version it was written with and its own
 * version. Subclasses add the kinds of sources they read from.
 */
public abstract class SpecBase {

    private final String id;
    private final int docVersion;
    private final int version;

    protected SpecBase() {
        this(null, 0, 0);
    }

    protected SpecBase(String id, int docVersion, int version) {
        this.id = id;
        this.docVersion = docVersion;
        this.version = version;
    }

    /**
     * Adds the source types this spec reads from; the base reads from none.
     */
    protected void addSourceTypes(Collection types) {
    }
}
