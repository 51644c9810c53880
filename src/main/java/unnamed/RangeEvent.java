package unnamed;

/**
 * The new range of a scroll or zoom: where it starts and where it ends.
 */
public class RangeEvent {

    private final double start;
    private final double end;

    public RangeEvent(final double start, final double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
