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

    // Drawing options that the widgets set on a renderer before a pass; a renderer that draws
    // differently for one reads it with getOption or isOptionSet.
    private final java.util.Map<String, Object> options = new java.util.HashMap<>();

    /** Sets a drawing option of this pass. */
    public void setOption(String name, Object value) {
        options.put(name, value);
    }

    /** A drawing option of this pass, or null if it was never set. */
    public Object getOption(String name) {
        return options.get(name);
    }

    /** Whether a boolean drawing option was set on, with a default for an option never set. */
    public boolean isOptionSet(String name, boolean defaultValue) {
        Object value = options.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void setOverlayMode(boolean overlayMode) {
        setOption("overlayMode", overlayMode);
    }

    public void setDimmed(boolean dimmed) {
        setOption("dimmed", dimmed);
    }

    public void setPreview(boolean preview) {
        setOption("preview", preview);
    }

    public void setForeground(boolean foreground) {
        setOption("foreground", foreground);
    }

    public void setFastMode(boolean fastMode) {
        setOption("fastMode", fastMode);
    }

    public void setDrawLines(boolean drawLines) {
        setOption("drawLines", drawLines);
    }

    public void setDrawPoints(boolean drawPoints) {
        setOption("drawPoints", drawPoints);
    }

    public void setActive(boolean active) {
        setOption("active", active);
    }

    public void setBordered(boolean bordered) {
        setOption("bordered", bordered);
    }

    public void setDashed(boolean dashed) {
        setOption("dashed", dashed);
    }

    public void setDrawBackground(boolean drawBackground) {
        setOption("drawBackground", drawBackground);
    }

    public void setDrawOutlines(boolean drawOutlines) {
        setOption("drawOutlines", drawOutlines);
    }

    public void setFlag(boolean flag) {
        setOption("flag", flag);
    }

    public void setHighlight(boolean highlight) {
        setOption("highlight", highlight);
    }

    public void setHighlighted(boolean highlighted) {
        setOption("highlighted", highlighted);
    }

    public void setReversed(boolean reversed) {
        setOption("reversed", reversed);
    }

    public void setRounded(boolean rounded) {
        setOption("rounded", rounded);
    }

    public void setSelectable(boolean selectable) {
        setOption("selectable", selectable);
    }

    public void setShadowed(boolean shadowed) {
        setOption("shadowed", shadowed);
    }

    public void setShowBackground(boolean showBackground) {
        setOption("showBackground", showBackground);
    }

    public void setShowHandles(boolean showHandles) {
        setOption("showHandles", showHandles);
    }

    public void setShowLabels(boolean showLabels) {
        setOption("showLabels", showLabels);
    }

    public void setShowLines(boolean showLines) {
        setOption("showLines", showLines);
    }

    public void setShowSelection(boolean showSelection) {
        setOption("showSelection", showSelection);
    }

    public void setSimplified(boolean simplified) {
        setOption("simplified", simplified);
    }

    public void setState(boolean state) {
        setOption("state", state);
    }

    public void setVisible(boolean visible) {
        setOption("visible", visible);
    }

    public void setVisible2(boolean visible2) {
        setOption("visible2", visible2);
    }

    public void setX(boolean x) {
        setOption("x", x);
    }

    public void setStroked(boolean stroked) {
        setOption("stroked", stroked);
    }

    public void setColor(Color3 color) {
        setOption("color", color);
    }

    public void setLineColor(Color3 lineColor) {
        setOption("lineColor", lineColor);
    }

    private final ScaleSet scales = new ScaleSet();

    /** The scale a parameter's values are drawn on: the default (linear) scale unless a renderer says otherwise. */
    public Scale getScale(ModulatedParameter parameter) {
        return scales.getDefaultScale();
    }

    /**
     * Where a value lies within the lane on the given scale: a linear scale places it between 0 and
     * 1, any other scale leaves it as it is.
     */
    public double getValueWithin(double value, ModulatedParameter parameter, ValueContext context, Scale scale) {
        if (scale instanceof ScaleSet.LinearScale) {
            return ((ScaleSet.LinearScale) scale).toNormalized(value, 0.0, 1.0);
        }
        return value;
    }
}
