package unnamed;

/**
 * The positions a control passed through since its value was last applied, in order, each
 * normalized to 0 to 1.
 */
public final class NormalizedValueList {

    private final double[] values;

    public NormalizedValueList(final double[] values) {
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public double getValue(final int index) {
        return values[index];
    }
}
