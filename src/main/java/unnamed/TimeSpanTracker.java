package unnamed;

/**
 * Receives the points streamed from a span and inserts them, in time order, into an element.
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
    public PresetSlot getSelectionModel() {
        final Object target = locator.getTarget();
        return target instanceof PresetSlot ? (PresetSlot) target : null;
    }

    @Override
    public void setItemSelected(final CurveNode item, final boolean selected) {
        // A negative offset leaves the streamed times as they are.
        if (offset >= 0.0) {
            item.setTime(item.getTime() + offset);
        }
        int index = element.eventCount();
        while (index > 0 && element.eventAt(index - 1).getTime() > item.getTime()) {
            index--;
        }
        element.insertNodeAt(item, index, null);
    }

    @Override
    public void onReset() {
    }

    /** Ends the stream: the element redraws its curve with the points it received. */
    public void finish() {
        element.invalidateCurve();
    }
}
