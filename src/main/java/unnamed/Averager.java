package unnamed;

/**
 * Aggregates samples of a statistic by its mode: their average, or their sum for other modes.
 */
public class Averager {
    private final AggregateMode mode;
    private double sum;
    private int count;

    public Averager(final AggregateMode mode) {
        this.mode = mode;
    }

    public void add(final double value) {
        this.sum += value;
        this.count++;
    }

    public int getCount() {
        return this.count;
    }

    /** The aggregate of the samples so far; 0 when there are none. */
    public double getValue() {
        if (this.count == 0) {
            return 0.0;
        }
        return this.mode == AggregateMode.AVERAGE ? this.sum / this.count : this.sum;
    }
}
