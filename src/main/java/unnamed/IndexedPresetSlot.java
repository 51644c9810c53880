package unnamed;

import com.drarovan.flt.prefs.PresetEntry;
import java.util.HashMap;
import java.util.Map;

/**
 * The type of an indexed value: the indices from min to max, the default index, and the named
 * entries some of the indices have.
 */
public class IndexedPresetSlot extends BaseObject implements DeviceType {

    private final int min;
    private final int max;
    private final int defaultIndex;
    private final Map<Integer, PresetEntry> entries = new HashMap<>();

    protected IndexedPresetSlot(int min, int max, int defaultIndex) {
        this.min = min;
        this.max = max;
        this.defaultIndex = defaultIndex;
    }

    public static IndexedPresetSlot create(int min, int max, int defaultIndex) {
        return new IndexedPresetSlot(min, max, defaultIndex);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setEntry(int index, PresetEntry entry) {
        entries.put(index, entry);
    }

    /** The named entry at the index, or null. */
    public PresetEntry getEntry(int index) {
        return entries.get(index);
    }
}
