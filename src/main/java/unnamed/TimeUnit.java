package unnamed;

/**
 * The unit that a time of a clip is shown in.
 */
public class TimeUnit {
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
}
