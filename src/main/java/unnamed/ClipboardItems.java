package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the clip entries held by the clipboard.
 */
public final class ClipboardItems {

    private ClipboardItems() {
    }

    /** The document location of each clip entry, in list order (every entry is a ClipBase). */
    public static List toLocations(List items) {
        final List locations = new ArrayList(items.size());
        for (Object item : items) {
            locations.add(((ClipBase) item).getDocument());
        }
        return locations;
    }
}
