/*
 * Supplies the shared behaviour of int-to-double maps on top of size, put, clear and
 * intDoubleEntrySet. Lookups by key, hashing, equality and text output all walk the entries with a
 * fast entry iterator. Key and value views wrap this map and read through to it, so they always
 * show the map's current contents. Bulk insertion goes through put, so a subclass only has to
 * define how a single entry is stored.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractIntDoubleMap extends AbstractDoubleValue implements IntDoubleMapBase, Serializable
{
    protected AbstractIntDoubleMap()
    {
    }

    @Override
    public boolean containsValue(double v) {
        return this.valueSet().containsValue(v);
    }

    @Override
    public boolean containsKey(int k) {
        // Linear scan over every entry, stopping at the first key that matches, so the cost grows
        // with the map's size.
        FastEntryIterator si = this.intDoubleEntrySet().fastIterator();

        while(si.hasNext()) {
            if (((IntDoubleEntry)si.next()).getIntKey() == k) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public SlotSet intKeySet() {
        return new IntKeySet(this);
    }

    @Override
    public DoubleValueSetBase valueSet() {
        return new DoubleValueSet(this);
    }

    @Override
    public void putAll(Map m) {
        // A primitive int-double map is walked entry by entry and inserted with primitive put,
        // with no boxing.
        if (m instanceof IntDoubleMapBase) {
            IntDoubleEntry e;
            for(FastEntryIterator i = IntDoubleMaps.fastIterator((IntDoubleMapBase)m); i.hasNext(); this.put(e.getIntKey(), e.getDoubleValue())) {
                e = (IntDoubleEntry)i.next();
            }
        } else {
            // For any other Map exactly m.size() entries are taken. Integer keys and Double values
            // are unboxed, so a null key or value throws NullPointerException and a wrong type
            // throws ClassCastException.
            int n = m.size();

            Map.Entry e;
            for(Iterator i = m.entrySet().iterator(); n-- != 0; this.put((Integer)e.getKey(), (Double)e.getValue())) {
                e = (Map.Entry)i.next();
            }
        }

    }

    @Override
    public int hashCode() {
        int h = 0;
        int n = this.size();

        FastEntryIterator i;
        // The result is the sum of the entry hashes, so it does not depend on iteration order.
        for(i = IntDoubleMaps.fastIterator(this); n-- != 0; h += ((IntDoubleEntry)i.next()).hashCode()) {
            ;
        }

        return h;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any Map of the same size whose every entry is found in this map's entry set.
        // For example, an empty instance equals any empty Map.
        if (o == this) {
            return true;
        } else if (!(o instanceof Map)) {
            return false;
        } else {
            Map<?, ?> m = (Map)o;
            return m.size() != this.size() ? false : this.intDoubleEntrySet().containsAll(m.entrySet());
        }
    }

    /**
     * Renders entries as key=>value joined by ", ". For example, keys 1 and 3 mapped to 2.5 and
     * 0.0 give {1=>2.5, 3=>0.0}, and an empty map gives {}.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        FastEntryIterator i = IntDoubleMaps.fastIterator(this);
        int n = this.size();
        boolean first = true;
        s.append("{");

        while(n-- != 0) {
            if (first) {
                first = false;
            } else {
                s.append(", ");
            }

            IntDoubleEntry e = (IntDoubleEntry)i.next();
            s.append(String.valueOf(e.getIntKey()));
            s.append("=>");
            s.append(String.valueOf(e.getDoubleValue()));
        }

        s.append("}");
        return s.toString();
    }

    @Override
    public Collection values() {
        return this.valueSet();
    }

    @Override
    public Set keySet() {
        return this.intKeySet();
    }
}
