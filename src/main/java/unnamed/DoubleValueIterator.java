/*
 * Iterates over the map's values by reading each entry's double from a fast entry iterator over
 * the owning set's map.
 */
package unnamed;

class DoubleValueIterator implements DoubleIteratorBase
{
    private final FastEntryIterator entries;
    final DoubleValueSet set;

    DoubleValueIterator(DoubleValueSet set)
    {
        this.set = set;
        // The entry iterator is created once, when this iterator is constructed.
        this.entries = IntDoubleMaps.fastIterator(set.map);
    }

    @Override
    public double nextDouble() {
        return ((IntDoubleEntry)this.entries.next()).getDoubleValue();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }
}
