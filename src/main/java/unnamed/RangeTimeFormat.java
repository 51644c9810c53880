package unnamed;

/**
 * A time format in clock time that shows the fields from the first to the last given one, e.g.
 * hours to seconds.
 */
public class RangeTimeFormat extends TimeFormat {
    private final TimeField first;
    private final TimeField last;

    public RangeTimeFormat(TimeField first, TimeField last) {
        super(TimeUnitFormat.SECONDS);
        this.first = first;
        this.last = last;
    }
}
