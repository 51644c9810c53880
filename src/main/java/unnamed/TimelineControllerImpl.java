package unnamed;

/**
 * Controls the zoom of a timeline widget by key or drag. Positions are ticks of the widget's
 * source, from 0 to its total ticks; the widget may zoom in until ticksFor of the visible ticks
 * fills its width.
 */
public class TimelineControllerImpl implements Controllable {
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
}
