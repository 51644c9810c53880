package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Properties that are stored in the order of their keys, so that a file written again keeps its
 * lines in the same order.
 */
class SortedProperties extends Properties {
    final LocalizedResourceBundle owner;

    SortedProperties(LocalizedResourceBundle owner) {
        this.owner = owner;
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(new TreeSet<Object>(super.keySet()));
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        final TreeMap<Object, Object> sorted = new TreeMap<>();
        for (Map.Entry<Object, Object> entry : super.entrySet()) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableSet(sorted.entrySet());
    }
}
