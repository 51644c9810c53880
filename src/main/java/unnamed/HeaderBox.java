/*
 * Keeps parts in the order they were added and shows as its content the one whose index was last
 * selected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds several parts of which it shows the one at the selected index.
 */
public class HeaderBox extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final List<Component> parts = new ArrayList<>();
    private int selectedIndex;

    public static HeaderBox create() {
        return new HeaderBox();
    }

    protected HeaderBox() {
    }

    public void add(Component part) {
        parts.add(part);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // An out-of-range index is still stored but leaves the content unchanged, and a part added
        // later shows only once the index is set again.
        if (index >= 0 && index < parts.size())
            setContent(parts.get(index));
    }
}
