/*
 * Keeps a sliding window of at most limit entries met before the anchor and ignores the anchor and
 * every entry after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the page of entries that comes before an anchor item: the last ones met before it.
 */
public class BackwardPageCollector extends ItemCollector {
    private final LibraryItem anchor;
    private final List<ListEntry> before = new ArrayList<>();
    private boolean reachedAnchor;

    public BackwardPageCollector(final LibraryItem anchor, final int limit, final GroupOrder ranking) {
        super(ranking, limit);
        this.anchor = anchor;
    }

    @Override
    protected void insert(final ListEntry entry) {
        if (reachedAnchor) {
            return;
        }
        if (entry == anchor) {
            reachedAnchor = true;
            return;
        }
        before.add(entry);
        // Example: limit 3, entries a, b, c, d, then the anchor; adding d makes four, so a is
        // dropped and b, c, d remain.
        if (before.size() > getLimit()) {
            before.remove(0);
        }
    }

    @Override
    public List getItems() {
        return before;
    }
}
