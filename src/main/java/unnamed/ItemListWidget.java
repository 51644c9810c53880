package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget that lists the items a slot of content fills into it: the item components are its
 * children, one after the other (side by side when its orientation is horizontal), sharing its
 * whole area; it takes the room its slot has.
 */
public class ItemListWidget extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final List children = new ArrayList();
    private final Object orientation;
    private boolean complete;

    protected ItemListWidget(final Object orientation) {
        this.orientation = orientation;
        setFillParent(true);
    }

    public static ItemListWidget create(final Object orientation) {
        return new ItemListWidget(orientation);
    }

    public static ItemListWidget createDefault() {
        return new ItemListWidget(null);
    }

    public void add(final Object child) {
        children.add(child);
        if (child instanceof Component) {
            final Component item = (Component) child;
            item.setParent(this);
            item.setWeight(1.0f);
        }
    }

    @Override
    protected void layoutChildren() {
        layoutInLine(getChildComponents(), !"HORIZONTAL".equalsIgnoreCase(String.valueOf(orientation)), 0, 0.0f,
            FILL_ACROSS, 0, 0, getWidth(), getHeight());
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
