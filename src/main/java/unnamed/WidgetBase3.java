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
}
