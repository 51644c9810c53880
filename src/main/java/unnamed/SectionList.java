package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The filter sections of a file overview, one above the other.
 */
public class SectionList extends LayoutBuilder {
    private final List<Object> items = new ArrayList<>();
    private Object attached;
    private int selected = -1;

    protected SectionList() {
        super(COLUMN, 0);
    }

    public static SectionList newList() {
        return new SectionList();
    }

    @Override
    public void add(final Object section, final float weight) {
        items.add(section);
        super.add(section, weight);
    }

    public List<Object> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** Attaches the view that shows the selected section's content. */
    public void attach(final Object view) {
        attached = view;
    }

    /** The index of the selected section, or -1. */
    public int getSelectedIndex() {
        return selected;
    }

    /** Brings the sections back to their first state: the first one is selected. */
    public void reset() {
        selected = items.isEmpty() ? -1 : 0;
        repaint();
    }
}
