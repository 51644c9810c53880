package unnamed;

import com.drarovan.base.geom.ValueRange;

/**
 * Controls the zoom of a timeline widget by key or drag. Positions are ticks of the widget's
 * source, from 0 to its total ticks; the widget may zoom in until ticksFor of the visible ticks
 * fills its width.
 */
public class TimelineControllerImpl implements TimelineControl {
    private static final long INITIAL_DELAY = 400L;
    private static final long PERIOD = 50L;

    private final TimelineWidget widget;

    public TimelineControllerImpl(final TimelineWidget widget) {
        assert Assertions3.check(widget != null);
        this.widget = widget;
    }

    public TimelineWidget getWidget() {
        return widget;
    }

    /**
     * The largest zoom at which the given number of ticks still fills the widget's width, so that
     * no fewer ticks are shown; unlimited when ticks is not positive. For example 100 ticks on a
     * 400 pixel wide widget give 4.
     */
    @Override
    public double ticksFor(final long ticks) {
        if (ticks <= 0L) {
            return Double.MAX_VALUE;
        }
        return (double) widget.getWidth() / (double) ticks;
    }

    @Override
    public double getMinimum() {
        return 0.0;
    }

    @Override
    public double getMaximum() {
        return widget.getTotalTicks();
    }

    /** At most the whole length a second. */
    @Override
    public double maxSpeed() {
        return Math.max(1.0, widget.getTotalTicks());
    }

    @Override
    public double limitAcceleration(final double start, final double end, final double required) {
        return Math.min(required, maxSpeed());
    }

    @Override
    public long quantize(final long position) {
        return Math.max(0L, Math.min(widget.getTotalTicks(), position));
    }

    @Override
    public long getInitialDelay() {
        return INITIAL_DELAY;
    }

    @Override
    public long getPeriod() {
        return PERIOD;
    }

    /** A timeline's zoom takes no pasted automation. */
    @Override
    public boolean applyAutomation(final ClipboardContent clipboard) {
        return false;
    }

    /** The zoom at which all of the widget's ticks fill the length. */
    @Override
    public double scaleLength(final long length) {
        return (double) length / Math.max(1L, widget.getTotalTicks());
    }

    /** A zoom does not wrap round. */
    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public double getValue() {
        return widget.getZoom();
    }

    @Override
    public void setValue(final double value, final long length, final boolean current) {
        widget.setZoom(value);
    }

    /** Dragging a whole window length multiplies the zoom by e. */
    @Override
    public double valueAfterDelta(final double start, final double delta, final long length) {
        return start * Math.exp(delta / Math.max(1L, length));
    }

    /** The pixel position of a tick at the current zoom. */
    @Override
    public double valueToTime(final double value, final double offset) {
        return value * widget.getZoom() + offset;
    }

    @Override
    public double getContentStart() {
        return 0.0;
    }

    @Override
    public double getContentEnd() {
        return widget.getTotalTicks();
    }

    /** The ticks the widget shows. */
    @Override
    public ValueRange getRange() {
        final long start = widget.getStartTick();
        return new ValueRange(start, start + widget.getVisibleLength());
    }

    @Override
    public double rangeValue(final long length, final double min, final double max) {
        return length / Math.max(Double.MIN_VALUE, max - min);
    }

    /** The widget's levels of detail. */
    @Override
    public int getBreakpointCount() {
        return WidgetBase3.DETAIL_FULL + 1;
    }

    @Override
    public int getBreakpointIndex() {
        return widget.getDetail();
    }

    @Override
    public double stepIndex(final int steps, final long length) {
        return widget.getZoom() * Math.pow(widget.getZoomStep(), steps);
    }

    @Override
    public double offsetIndex(final int steps, final long length) {
        return widget.getZoom() * Math.pow(widget.getZoomStep(), steps * 0.5);
    }
}
