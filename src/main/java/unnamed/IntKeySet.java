/*
 * Live view of a map's keys: lookup, size and clear go straight to the map, and iteration reads
 * keys from its entries.
 */
package unnamed;

import java.util.Iterator;

class IntKeySet extends AbstractIntSetBase
{
    final AbstractIntDoubleMap map;

    IntKeySet(AbstractIntDoubleMap map)
    {
        this.map = map;
    }

    @Override
    public boolean containsKey(int k) {
        return this.map.containsKey(k);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        // Clearing the key view empties the whole backing map.
        this.map.clear();
    }

    @Override
    public IntIteratorBase intIterator() {
        return new IntKeyIterator(this);
    }

    @Override
    public Iterator iterator() {
        return this.intIterator();
    }
}
