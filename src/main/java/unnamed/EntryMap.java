package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings kept by entry key, as one value that can be replaced and watched; a map may start from
 * a default key.
 */
public class EntryMap extends ChangeSupport implements MeterSource {

    private final EntryKey defaultKey;
    private Map entries = new HashMap();

    public EntryMap() {
        this(null);
    }

    public EntryMap(final EntryKey defaultKey) {
        this.defaultKey = defaultKey;
    }

    public EntryKey getDefaultKey() {
        return defaultKey;
    }

    /** The entries, read-only. */
    @Override
    public Object getValue() {
        return Collections.unmodifiableMap(entries);
    }

    /** Replaces the entries with those of a map, and tells the listeners. */
    @Override
    public void setValue(final Object value) {
        final Map old = entries;
        entries = new HashMap((Map) value);
        fireValueChanged(this, getValue(), old);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public boolean isObservable() {
        return true;
    }
}
