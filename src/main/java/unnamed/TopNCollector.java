/*
 * Keeps a bounded window of entries around a key: up to maxLow entries that come before it and up
 * to maxHigh at or after it. Each side is held sorted by ListEntry.ORDER. An entry's side is
 * chosen by comparing its rank with the key's rank and, on a tie, its name with the key ignoring
 * case. getItems joins the two sides, lower first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TopNCollector extends ItemCollector {
    public TopNCollector(String key, int maxLow, int maxHigh, GroupOrder groupOrder) {
        super(groupOrder);
        this.key = key;
        this.maxLow = maxLow;
        this.maxHigh = maxHigh;
        this.lowerItems = new ArrayList(maxLow);
        this.upperItems = new ArrayList(maxHigh);
        // Computed once from key with the inherited ranking, so every insert compares against the
        // same rank.
        keyRank = ExpressionUtil.rankOf(key, ranking);
    }

    @Override
    protected void insert(ListEntry i) {
        final String name = i.getName();
        final int rank = i.getRank();

        // Negative when the entry's rank is above keyRank, or when ranks tie and the name sorts
        // before key ignoring case; such entries go to lowerItems.
        int compareStringResult = keyRank - rank;
        if (compareStringResult == 0) {
            compareStringResult = name.compareToIgnoreCase(key);
        }
        if (compareStringResult < 0) {
            int index = Collections.binarySearch(lowerItems, i, ListEntry.ORDER);
            // An entry equal under ORDER to one already held gives a non-negative index and, with
            // assertions off, is dropped with no change.
            assert AssertionUtil.check(index < 0);
            if (index < 0) {
                int insertionPoint = -index - 1;
                boolean full = (lowerItems.size() == maxLow);

                // When full, the first element is removed after each insert, so an entry landing
                // at index 0 would vanish at once and is refused. E.g. with maxLow 3 and [a,b,c],
                // inserting x at index 2 gives [b,x,c]. With maxLow 0 every entry is refused.
                if ((insertionPoint == 0) && full) {
                    // not in range
                    return;
                } else {
                    lowerItems.add(insertionPoint, i);
                    if (full) {
                        lowerItems.remove(0);  // always remove first element, no matter were the added item finally went
                    }
                }
            }
        } else {
            int index = Collections.binarySearch(upperItems, i, ListEntry.ORDER);
            assert AssertionUtil.check(index < 0);
            if (index < 0) {
                int insertionPoint = -index - 1;
                boolean full = (upperItems.size() == maxHigh);

                // Mirror case: when full the last element is dropped, so insertion at maxHigh is
                // refused. E.g. with maxHigh 2 and [d,e], inserting x at index 1 gives [d,x].
                if ((insertionPoint == maxHigh) && full) {
                    // not in range
                    return;
                } else {
                    upperItems.add(insertionPoint, i);
                    if (full) {
                        upperItems.remove(upperItems.size() - 1);  // always remove last element, no matter were the added item finally went
                    }
                }
            }
        }

        assert AssertionUtil.check(lowerItems.size() <= maxLow);
        assert AssertionUtil.check(upperItems.size() <= maxHigh);
    }

    public List getItems() {
        List resultList;
        // When one side is empty, the other backing list itself is returned, not a copy, so
        // changes to the result change this collector.
        if (lowerItems.isEmpty()) {
            resultList = upperItems;
        } else if (upperItems.isEmpty()) {
            resultList = lowerItems;
        } else {
            resultList = new ArrayList(lowerItems.size() + upperItems.size());
            resultList.addAll(lowerItems);
            resultList.addAll(upperItems);
        }
        return resultList;
    }

    private final int maxLow;
    private final int maxHigh;
    private final List lowerItems;
    private final List upperItems;
    private final String key;
    private final int keyRank;
}
