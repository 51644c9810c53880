package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The reports of problems gathered so far, each found again by its key. Tasks are applied one at
 * a time.
 */
public final class ReportState {

    /**
     * A report, with the key it is found by.
     */
    public interface Entry {
        Object getKey();
    }

    private static final ReportState shared = new ReportState();

    private final List<Entry> entries = new ArrayList<>();

    public static ReportState getShared() {
        return shared;
    }

    synchronized void apply(ReportTask task) {
        task.apply(this);
    }

    /**
     * The report with that key, or null.
     */
    public synchronized Entry find(Object key) {
        for (Entry e : entries) {
            if (e.getKey().equals(key))
                return e;
        }
        return null;
    }

    public synchronized void add(Entry entry) {
        entries.add(entry);
    }
}
