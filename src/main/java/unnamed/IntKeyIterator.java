/*
 * Iterates over the map's keys by reading each entry's int key from a fast entry iterator; removal
 * goes through that same entry iterator.
 */
package unnamed;

class IntKeyIterator implements IntIteratorBase
{
    private final FastEntryIterator entries;
    final IntKeySet set;

    IntKeyIterator(IntKeySet set)
    {
        this.set = set;
        this.entries = IntDoubleMaps.fastIterator(set.map);
    }

    @Override
    public int nextInt() {
        return ((IntDoubleEntry)this.entries.next()).getIntKey();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public void remove() {
        // Removing here removes the whole entry, key and value, from the backing map.
        this.entries.remove();
    }
}
