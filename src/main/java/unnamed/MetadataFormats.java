package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The metadata formats of the library's index entries, and the tables that store the texts of
 * preset fields as numbers.
 */
public final class MetadataFormats {

    /**
     * Texts by number: a text gets the next free number when it is first looked up.
     */
    public static final class KeyTable {
        private final Map<String, Integer> numbers = new HashMap<>();
        private final List<String> texts = new ArrayList<>();

        public synchronized int lookup(String text) {
            final String key = text == null ? "" : text;
            Integer n = numbers.get(key);
            if (n == null) {
                n = texts.size();
                texts.add(key);
                numbers.put(key, n);
            }
            return n;
        }
    }

    public static final MetadataFormat FORMAT = new MetadataFormat("preset", 1);
    public static final IndexFormat WRITE_FORMAT = new IndexFormat("preset", 1);
    public static final MetadataFormat CLIPS_FORMAT = new MetadataFormat("clips", 1);
    public static final MetadataFormat CLIPS_WRITE_FORMAT = new MetadataFormat("clips", 1);

    public static final KeyTable NAME_KEYS = new KeyTable();
    public static final KeyTable VENDOR_KEYS = new KeyTable();
    public static final KeyTable CATEGORY_KEYS = new KeyTable();
    public static final KeyTable CREATOR_KEYS = new KeyTable();

    private MetadataFormats() {
    }
}
