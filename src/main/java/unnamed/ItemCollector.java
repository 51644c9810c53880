package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the entries met while going through a list of items, in order, up to a limit; it is
 * also the loader that tells the browser how many it collected.
 */
public class ItemCollector implements NodeVisitor, ItemLoader {
    protected final GroupOrder ranking;
    private final int limit;
    private final List<ListEntry> items = new ArrayList<>();

    public ItemCollector(final GroupOrder ranking, final int limit) {
        this.ranking = ranking;
        this.limit = limit;
    }

    public ItemCollector(final GroupOrder ranking) {
        this(ranking, Integer.MAX_VALUE);
    }

    @Override
    public void visit(final Object node) {
        if (node instanceof ListEntry) {
            insert((ListEntry) node);
        }
    }

    /** Keeps the entry in order, dropping the last one beyond the limit. */
    protected void insert(final ListEntry entry) {
        int index = Collections.binarySearch(items, entry, ListEntry.ORDER);
        if (index < 0) {
            index = -index - 1;
        }
        if (index < limit) {
            items.add(index, entry);
            if (items.size() > limit) {
                items.remove(items.size() - 1);
            }
        }
    }

    protected int getLimit() {
        return limit;
    }

    public List getItems() {
        return items;
    }

    public ItemLoader getSource() {
        return this;
    }

    @Override
    public void apply(final LibraryBrowser browser) {
        browser.recordCount(getItems().size());
    }
}
