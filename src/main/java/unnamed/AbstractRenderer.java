package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;

/**
 * Root of the timeline renderers: whether the drawing may be cached and whether it takes input,
 * the state it draws in (animated, selected, dragged), and hit tests of targets against the
 * bounds the renderer gives them.
 */
public abstract class AbstractRenderer implements RenderVisitor {

    private boolean cacheable = true;
    private boolean interactive;
    private boolean animated;
    private boolean selected;
    private boolean dragging;
    private boolean enabled = true;

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isCacheable() {
        return cacheable && !animated && !dragging;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean acceptsInput() {
        return interactive;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected boolean isSelected() {
        return selected;
    }

    /** Switches the renderer on or off; subclasses read isEnabled to decide whether to draw. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    protected boolean isDragging() {
        return dragging;
    }

    /** Whether the renderer lays time out vertically; renderers draw along a horizontal time axis. */
    public boolean isVertical() {
        return false;
    }

    /** The note item an item stands for; other items stand for none. */
    protected NoteItem resolveItem(Object item) {
        return item instanceof NoteItem ? (NoteItem) item : null;
    }

    /**
     * The bounds of a target drawn at a position: from the position, as long as the item lasts
     * at the scale (one unit for shapes that have no length), over the full height.
     */
    public DoubleRectangle computeTargetBounds(Object target, Object owner, PaintTarget shape, double position,
            double offset, double scale, int index) {
        double length = shape instanceof PlaceholderItem ? ((PlaceholderItem) shape).getDuration() : 1.0;
        double width = length * scale;
        return new DoubleRectangle(position - offset, 0.0, width, Double.MAX_VALUE);
    }

    public boolean hitTestTarget(Object target, Object owner, PaintTarget shape, double position, double offset,
            double scale, int index, DoublePoint point) {
        return target != null && computeTargetBounds(target, owner, shape, position, offset, scale, index).contains(point);
    }
}
