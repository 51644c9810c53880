/*
 * Skips entries until it meets the anchor item, then passes each later entry on to the base
 * collector, built with the given ranking and limit.
 */
package unnamed;

/**
 * Collects the page of entries that follows an anchor item.
 */
public class PageCollector extends ItemCollector {
    private final LibraryItem anchor;
    private boolean pastAnchor;

    public PageCollector(final LibraryItem anchor, final int limit, final GroupOrder ranking) {
        super(ranking, limit);
        this.anchor = anchor;
        // With a null anchor every entry is passed on from the start.
        this.pastAnchor = anchor == null;
    }

    @Override
    protected void insert(final ListEntry entry) {
        if (pastAnchor) {
            super.insert(entry);
        } else if (entry == anchor || anchor == null) {
            pastAnchor = true;
        }
    }
}
