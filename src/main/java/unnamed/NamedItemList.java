/*
 * Keeps a list of named items tied to a NameSource, which can be resynced from parsed text so it
 * holds exactly the parsed names, compared without regard to case. create sets the source, which
 * reloads, before completing initialization. insertItem puts each new item at its sorted position
 * through the name comparator, and findByName does a linear case-insensitive scan.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NamedItemList extends NamedItemListBase {

    private NameSource source;
    private final Comparator nameComparator = new NameComparator(this);

    public static NamedItemList create(final NameSource source) {
        final NamedItemList list = new NamedItemList();
        list.setSource(source);
        list.completeInitialization();
        assert (AssertionUtil.holds(list.isValid()));
        return list;
    }

    protected NamedItemList() {}

    protected final void setSource(final NameSource source) {
        this.source = source;
        reload();
    }

    @Override
    public void insertItem(final NamedItem item, final int contextCount) {
        assert (AssertionUtil.holds(item != null));
        assert (AssertionUtil.holds(findByName(item.getName()) == null));
        // binarySearch returns -(insertion point) - 1 for a missing item, e.g. -3 means insert at
        // 2; with no sorted list yet, -1 gives index 0.
        int index = (sortedItems == null ? -1 : Collections.binarySearch(sortedItems, item, nameComparator));
        assert (AssertionUtil.holds(index < 0));
        index = -index - 1;
        super.insertItem(item, index);
    }

    public void addByName(final String text) {
        syncNames(NameParser.parse(text));
    }

    /**
     * Removes items whose names are not in the parsed set, then adds any missing names and
     * activates every listed item, new or kept.
     */
    private void syncNames(final Collection itemNames) {
        int i = 0;
        while (i < getCount()) {
            NamedItem item = getItem(i);
            if (!containsIgnoreCase(itemNames, item.getName())) {
                removeItem(item, i);
            } else {
                // The index only advances when the item is kept, because removeItem shifts the
                // next item into slot i.
                i++;
            }
        }
        for (String name : (Collection<String>) itemNames) {
            NamedItem item = findByName(name);
            if (item == null) {
                item = NamedItem.create(name, source);
                addItem(item);
            }
            item.activate();
        }
    }

    private static boolean containsIgnoreCase(final Collection names, final String name) {
        for (Object n : names) {
            if (((String) n).equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    protected void refreshItems() {
        final List items = getItemList();
        final int count = items.size();
        for (int i = 0; i < count; i++) {
            ((NamedItem) items.get(i)).refresh();
        }
    }

    /**
     * First match wins, ignoring case; returns null when no item has the name.
     */
    public NamedItem findByName(final String name) {
        final List items = getItemList();
        final int count = items.size();
        for (int i = 0; i < count; i++) {
            NamedItem item = (NamedItem) items.get(i);
            if (name.equalsIgnoreCase(item.getName())) {
                return item;
            }
        }
        return null;
    }

}
