package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the popups that are open, so that they can all be closed at once.
 */
public final class PopupManager {

    private static final List<PopupMenu> open = new ArrayList<>();

    private PopupManager() {
    }

    static void opened(PopupMenu popup) {
        open.add(popup);
    }

    static void closed(PopupMenu popup) {
        open.remove(popup);
    }

    public static void closeAll() {
        for (PopupMenu popup : new ArrayList<>(open)) {
            popup.close();
        }
    }
}
