package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Strings stored once and named by their index, as records of a library index refer to names,
 * types and flags.
 */
public class StringTable {

    private final List<String> strings = new ArrayList<>();
    private final Map<String, Integer> indices = new HashMap<>();

    /** The index of the string, added at the end when it is new. */
    public synchronized int indexOf(String string) {
        Integer index = indices.get(string);
        if (index == null) {
            index = strings.size();
            strings.add(string);
            indices.put(string, index);
        }
        return index;
    }

    /** The string at the index, or null for an index outside the table. */
    public synchronized String get(int index) {
        return index >= 0 && index < strings.size() ? strings.get(index) : null;
    }

    public synchronized int size() {
        return strings.size();
    }
}
