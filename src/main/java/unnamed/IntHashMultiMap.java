package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values by int key, several per key: a key gives the list of its values.
 */
public class IntHashMultiMap implements IntMultiMap {
    private final Map<Integer, Object> values;

    public IntHashMultiMap(final int size) {
        this.values = new HashMap<Integer, Object>(Math.max(16, size * 2));
    }

    /** Adds the value under the key and returns the key's list. */
    @Override
    public Object put(final int key, final Object value) {
        List list = (List) values.get(key);
        if (list == null) {
            list = new ArrayList();
            values.put(key, list);
        }
        list.add(value);
        return list;
    }

    /** The list of values under the key, or null. */
    @Override
    public Object get(final int key) {
        return values.get(key);
    }

    @Override
    public Object getValue(final int key) {
        return get(key);
    }

    @Override
    public boolean contains(final int key) {
        return values.containsKey(key);
    }

    @Override
    public boolean containsKey(final int key) {
        return contains(key);
    }

    /** The lists of values, one per key. */
    @Override
    public Collection values() {
        return values.values();
    }

    @Override
    public Collection getValues() {
        return values();
    }

    @Override
    public Set<Map.Entry<Integer, Object>> entrySet() {
        return values.entrySet();
    }
}
