package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the item lists a clipboard paste hands on.
 */
public final class ItemLists {

    private ItemLists() {
    }

    /**
     * The items copied into a new list for a paste into the target, so the paste may take from it
     * while the clipboard keeps its own list. Clip nodes are retargeted on paste (pasteAt), so the
     * entries themselves are shared.
     */
    public static List copy(List items, TypedTreeGroup target) {
        final List copy = new ArrayList(items.size());
        for (Object item : items) {
            copy.add(item);
        }
        return copy;
    }
}
