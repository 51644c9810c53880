package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of track each kind of source belongs on; sources not registered take audio tracks.
 */
public final class EntryKeys {

    private static final Map<Object, EntryKey> keys = new HashMap<>();

    private EntryKeys() {
    }

    public static synchronized void register(Object source, EntryKey key) {
        keys.put(source, key);
    }

    public static synchronized EntryKey fromSource(SourceData source) {
        final EntryKey key = keys.get(source);
        return key != null ? key : EntryKey.AUDIO;
    }
}
