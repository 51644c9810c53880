package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget that lists the items a slot of content fills into it.
 */
public class ItemListWidget extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final List children = new ArrayList();
    private final Object orientation;
    private boolean complete;

    protected ItemListWidget(final Object orientation) {
        this.orientation = orientation;
    }

    public static ItemListWidget create(final Object orientation) {
        return new ItemListWidget(orientation);
    }

    public static ItemListWidget createDefault() {
        return new ItemListWidget(null);
    }

    public void add(final Object child) {
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public Object getOrientation() {
        return orientation;
    }

    public void completeInitialization() {
        complete = true;
    }
}
