package unnamed;

import com.drarovan.graphics.Canvas;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the panels that take drops: it lays itself out once, keeps the objects that listen to
 * it and the inputs routed to its scroll models, and draws nothing of its own. Subclasses say
 * whether they take drops and draw the indicator of where a drop would land.
 */
public abstract class AbstractDropBase20 extends AbstractTimelineBase {

    private final List<Object> listeners = new ArrayList<>();
    private final Map<ScrollModel, Object> inputs = new IdentityHashMap<>();
    private boolean laidOut;
    private boolean disposed;

    /** Marks the layout as built; subclasses build it right after. */
    protected void initLayout() {
        assert !laidOut;
        laidOut = true;
    }

    protected void addListener(final Object listener) {
        listeners.add(listener);
    }

    protected void removeListener(final Object listener) {
        listeners.remove(listener);
    }

    /** Routes input to the scroll model, so scrolling follows it. */
    protected void setInputTo(final ScrollModel scrollModel, final Object input) {
        inputs.put(scrollModel, input);
    }

    public void dispose() {
        listeners.clear();
        inputs.clear();
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** The interaction a mouse press starts, or null when the press starts none here. */
    protected MouseInteraction onMousePressed(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return null;
    }

    protected boolean acceptsDrops() {
        return false;
    }

    protected boolean hasDropIndicator() {
        return false;
    }

    protected void paint(final Canvas graphics) {
    }

    /** The object a drop on this panel goes to. */
    public abstract Object getDropOwner();

    /** The group whose samples this panel shows. */
    protected abstract MultisampleZoneGroup getSampleHostGroup();

    /** The width of indicator lines: two pixels at the current scale. */
    protected double getStrokeWidth() {
        return 2.0 * getScale();
    }

    /** The width the panel shows. */
    protected double getViewWidth() {
        return getWidth();
    }

    /** Where the dragged data would be inserted for the drag event, or null when it cannot be dropped here. */
    public abstract Element2 getInsertionPoint(FilterItem dataSource, DragEvent event);
}
