/*
 * Stores one object per int key in a HashMap, boxing each key. The pairs get and getValue,
 * contains and containsKey, and values and getValues give the same answers.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An IntMultiMap kept in a hash map.
 */
public class HashIntMultiMap implements IntMultiMap {

    private final Map<Integer, Object> map;

    public HashIntMultiMap(int initialCapacity) {
        this.map = new HashMap<>(initialCapacity);
    }

    @Override
    public Object get(int key) {
        return map.get(key);
    }

    @Override
    public Object getValue(int key) {
        return map.get(key);
    }

    /**
     * Replaces any earlier value for the key and returns it, or null when there was none or the
     * stored value was null.
     */
    @Override
    public Object put(int key, Object value) {
        return map.put(key, value);
    }

    public Object remove(int key) {
        return map.remove(key);
    }

    @Override
    public boolean contains(int key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    /**
     * This is the map's live view, so later puts and removes show in it, and removing from it
     * removes the entries.
     */
    @Override
    public Collection values() {
        return map.values();
    }

    @Override
    public Collection getValues() {
        return map.values();
    }

    @Override
    public Set<Map.Entry<Integer, Object>> entrySet() {
        return map.entrySet();
    }

    public void clear() {
        map.clear();
    }
}
