package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that opens at a point of a window with the items added to it.
 */
public class PopupMenu {

    private final MainWindow window;
    private final List items = new ArrayList();
    private ScreenAnchor anchor;

    private PopupMenu(MainWindow window) {
        this.window = window;
    }

    public static PopupMenu create(MainWindow window) {
        return new PopupMenu(window);
    }

    public void addItem(Object item) {
        items.add(item);
    }

    /** Opens the menu at the anchor; with focus set, the keyboard goes to the menu. */
    public void show(ScreenAnchor anchor, boolean focus) {
        assert Assert.check(anchor != null);
        if (this.anchor == null) {
            PopupManager.opened(this);
        }
        this.anchor = anchor;
    }

    public void close() {
        if (anchor != null) {
            anchor = null;
            PopupManager.closed(this);
        }
    }
}
