package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Widgets stacked side by side, one above another, or layered on top of each other.
 */
public class Stack extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final List<Component> children = new ArrayList<>();
    private final boolean layered;
    private final LayoutBox box;

    protected Stack(boolean horizontal, int spacing, boolean layered) {
        this.layered = layered;
        this.box = horizontal ? LayoutBox.createHorizontal(spacing) : LayoutBox.createVertical(spacing);
        setContent(box);
    }

    public static Stack horizontal(int spacing) {
        return new Stack(true, spacing, false);
    }

    public static Stack vertical(int spacing) {
        return new Stack(false, spacing, false);
    }

    /** Widgets drawn over each other, the first at the bottom. */
    public static Stack layered() {
        return new Stack(false, 0, true);
    }

    public boolean isLayered() {
        return layered;
    }

    public void add(Component child) {
        children.add(child);
        box.add(child);
    }

    public List<Component> getChildren() {
        return children;
    }
}
