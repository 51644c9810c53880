package unnamed;

/**
 * The unit that a time of a clip is shown in.
 */
public class TimeUnit implements LayoutHint {
    private final Object timeParam;

    protected TimeUnit(final Object timeParam) {
        this.timeParam = timeParam;
    }

    public static TimeUnit create(final Object timeParam) {
        return new TimeUnit(timeParam);
    }

    public Object getTimeParam() {
        return timeParam;
    }

    public String getName() {
        return String.valueOf(timeParam);
    }

    /** The unit is the layout hint of the field that shows a time in it. */
    public LayoutHint getLayoutHint() {
        return this;
    }
}
