package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A widget that shows the ticks of a file source along its width. scale is pixels per tick and
 * zoom the zoom level it was set from; length is the number of ticks there are. The widget asks
 * for the fine, medium or full bounds depending on its detail level.
 */
public abstract class WidgetBase3 extends Component {

    /** The detail levels, from the smallest bounds to the largest. */
    public static final int DETAIL_FINE = 0;
    public static final int DETAIL_MEDIUM = 1;
    public static final int DETAIL_FULL = 2;

    /** The number of ticks the widget shows. */
    public static final class Length {
        private long length;

        public long getLength() {
            return length;
        }

        void setLength(final long length) {
            this.length = length;
        }
    }

    protected final Length length = new Length();
    /** Pixels per tick. */
    protected double scale = 1.0;
    /** The zoom level; scale follows it by the zoom step. */
    protected double zoom = 1.0;

    private FileSource source;
    private WidgetContext context;
    private Color2 foregroundColor;
    private long startTick;
    private int detail = DETAIL_MEDIUM;
    private boolean initialized;
    private boolean layoutValid;

    protected WidgetBase3() {
    }

    /** Finishes setting up the widget; its bounds are computed for the first time. */
    protected void init() {
        initialized = true;
        updateBounds();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public FileSource getSource() {
        return source;
    }

    public void setSource(final FileSource source) {
        this.source = source;
        onDataChanged(getDisplayHost());
    }

    public WidgetContext getContext() {
        return context;
    }

    public void setContext(final WidgetContext context) {
        this.context = context;
    }

    public Color2 getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(final Color2 color) {
        this.foregroundColor = color;
        repaint();
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(final double value) {
        zoom = value;
        updateBounds();
        repaint();
    }

    /** Sets the pixels per tick. */
    public void setScale(final double value) {
        scale = value;
        updateBounds();
        repaint();
    }

    /** How much scale changes per zoom unit. */
    protected double getZoomStep() {
        return 1.0;
    }

    public long getLength() {
        return length.getLength();
    }

    public void setLength(final long ticks) {
        if (ticks != length.getLength()) {
            length.setLength(ticks);
            onLengthChanged(ticks);
        }
    }

    /** Called after the number of ticks changed. */
    protected void onLengthChanged(final double value) {
        repaint();
    }

    /** A height or width given in pixels, in the widget's units. */
    protected long toLength(final int pixels) {
        return toPixels(pixels);
    }

    protected abstract LongSize getFineBounds();

    protected abstract LongSize getMediumBounds();

    protected abstract LongSize getFullBounds();

    public int getDetail() {
        return detail;
    }

    /** Picks the bounds the widget asks for: DETAIL_FINE, DETAIL_MEDIUM or DETAIL_FULL. */
    public void setDetail(final int detail) {
        if (detail != this.detail) {
            this.detail = detail;
            updateBounds();
        }
    }

    /** Asks for the bounds of the current detail level. */
    protected void updateBounds() {
        if (!initialized) {
            return;
        }
        final LongSize size = detail == DETAIL_FINE ? getFineBounds()
                : detail == DETAIL_FULL ? getFullBounds() : getMediumBounds();
        setNaturalSize(size);
    }

    /** Marks the layout as out of date and repaints. */
    protected void updateLayout() {
        layoutValid = false;
        repaint();
    }

    public boolean isLayoutValid() {
        return layoutValid;
    }

    /** Paints the widget; the base paints nothing. */
    protected void paint(final GraphicsContext graphics) {
        layoutValid = true;
    }

    /** The first tick shown at the left edge. */
    public long getStartTick() {
        return startTick;
    }

    public void setStartTick(final long startTick) {
        this.startTick = startTick;
        repaint();
    }

    /** How many ticks fit in the width at the current scale. */
    public long getVisibleLength() {
        return scale > 0.0 ? (long) (getWidth() / scale) : 0L;
    }

    public long getTotalTicks() {
        return length.getLength();
    }

    /** Called when the source's data changed; the bounds are computed again. */
    protected void onDataChanged(final DisplayHost host) {
        updateBounds();
        repaint();
    }

    /** Called when an event the widget shows changed. */
    public void onEventChanged(final ChangeEvent event) {
        repaint();
    }

    /** Checks that the widget is consistent: set up, with a positive scale and zoom. */
    public void validateState() throws InvariantFailedException {
        checkInvariants();
        assert Assertions3.check(scale > 0.0);
        assert Assertions3.check(zoom > 0.0);
    }

    /** What controls the widget's position and zoom; none unless a subclass gives one. */
    public Controllable getController() {
        return null;
    }

    // The item the widget is attached to

    /** The selected entries of the attached item, or null when it keeps none. */
    protected SelectionEntryList selection;
    private Renderable model;
    private boolean active;

    /**
     * The item the widget shows while attached, or null. Package-private, so the timeline widgets
     * of other packages keep their own typed model.
     */
    Renderable getModel() {
        return model;
    }

    /** Shows the item: its selection entries, when it keeps some, become the widget's selection. */
    protected void attach(final Renderable item) {
        this.model = item;
        final Object entries = item.getFacet(SelectionEntryList.class);
        selection = entries instanceof SelectionEntryList ? (SelectionEntryList) entries : null;
        repaint();
    }

    /** Stops showing the item that attach gave. */
    protected void detach(final Renderable item) {
        if (model == item) {
            model = null;
            selection = null;
        }
        repaint();
    }

    public boolean isActive() {
        return active;
    }

    /** Whether the widget follows its item; an inactive widget shows it without tracking it. */
    protected void setActive(final boolean active) {
        if (active != this.active) {
            this.active = active;
            repaint();
        }
    }

    /** Puts the widget back to its state before it was set up: no item, start tick and detail. */
    protected void resetWidget() {
        model = null;
        selection = null;
        active = false;
        startTick = 0L;
        detail = DETAIL_MEDIUM;
        initialized = false;
        layoutValid = false;
    }

    /** Called after resetWidget; the widget is repainted. */
    protected void afterReset() {
        repaint();
    }

    /** The components directly below this one. */
    protected java.util.List getChildren() {
        return findChildren(Component.class, false);
    }

    /** Whether the widget covers all of its bounds when painting; the base does not. */
    protected boolean isOpaque() {
        return false;
    }

    /** Whether what lies below shows through the widget: true unless it paints opaquely. */
    protected boolean isTransparent() {
        return !isOpaque();
    }

    /** Whether a press at the point starts an interaction: only where the widget is hit. */
    protected boolean canHandlePress(final double x, final double y, final InputModifiers modifiers) {
        return isHitAt(x, y, modifiers);
    }

    /** Handles a press that canHandlePress took; the base moves the pointer there. */
    protected void onPointerPressed(final PointerContext context, final double x, final double y, final InputModifiers modifiers) {
        movePointerTo(x, y);
    }
}
