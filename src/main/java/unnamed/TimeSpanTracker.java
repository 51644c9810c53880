package unnamed;

/**
 * Receives the points streamed from a span and adds them to an element.
 */
public class TimeSpanTracker extends ItemSelector {

    private final TimeSpanElement element;
    private final Locator locator;
    private final double offset;
    private final boolean select;

    public TimeSpanTracker(final TimeSpanElement element, final Locator locator, final double offset,
        final boolean select) {
        this.element = element;
        this.locator = locator;
        this.offset = offset;
        this.select = select;
    }

    public TimeSpanTracker(final TimeSpanElement element, final Locator locator, final boolean select) {
        this(element, locator, -1.0, select);
    }

    @Override
    public DeviceType getSelectionModel() {
        return locator.getDeviceType();
    }

    @Override
    public void setItemSelected(final CurveNode item, final boolean selected) {
        if (offset >= 0.0) {
            item.setTime(item.getTime() + offset);
        }
        element.addPoint(item);
    }

    @Override
    public void onReset() {
        element.clearPoints();
    }
}
