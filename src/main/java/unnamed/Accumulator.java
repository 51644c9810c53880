package unnamed;

/**
 * Collects samples of a statistic to be aggregated by its mode.
 */
public class Accumulator {

    private final AggregateMode mode;
    private double sum;
    private int count;

    public Accumulator(final AggregateMode mode) {
        this.mode = mode;
    }

    public void add(final double value) {
        sum += value;
        count++;
    }

    /** Adds one sample; the same as add. */
    public void accept(final double value) {
        add(value);
    }
}
