package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The kind of track each kind of device belongs on; unregistered note-taking kinds take instrument
 * tracks, all others audio tracks.
 */
public final class EntryKeys {

    private static final Map<Object, EntryKey> keys = new HashMap<>();

    private EntryKeys() {
    }

    public static synchronized void register(Object source, EntryKey key) {
        keys.put(source, key);
    }

    public static synchronized EntryKey fromSource(DeviceType source) {
        final EntryKey key = keys.get(source);
        if (key != null)
            return key;
        // Instruments and note effects take notes, so they belong on instrument tracks.
        return source == DeviceType.NOTE_TO_AUDIO || source == DeviceType.NOTE_TO_NOTE ? EntryKey.INSTRUMENT : EntryKey.AUDIO;
    }
}
