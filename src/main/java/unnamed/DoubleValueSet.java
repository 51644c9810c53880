/*
 * Live view of a map's values: size, clear and containsValue go straight to the map, and iteration
 * reads values from its entries.
 */
package unnamed;

import java.util.Iterator;

class DoubleValueSet extends AbstractDoubleSetBase
{
    final AbstractIntDoubleMap map;

    DoubleValueSet(AbstractIntDoubleMap map)
    {
        this.map = map;
    }

    @Override
    public boolean containsValue(double v) {
        return this.map.containsValue(v);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        // Clearing the view empties the whole backing map.
        this.map.clear();
    }

    @Override
    public DoubleIteratorBase doubleIterator() {
        return new DoubleValueIterator(this);
    }

    @Override
    public Iterator iterator() {
        // The same primitive iterator serves as the plain Iterator.
        return this.doubleIterator();
    }
}
