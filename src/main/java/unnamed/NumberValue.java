package unnamed;

/**
 * An observable number of a control surface setting, kept within its range and shown with its
 * unit.
 */
public class NumberValue extends ValueCell {
    private final double min;
    private final double max;
    private final double step;
    private final String unit;

    public NumberValue(final double min, final double max, final double step, final String unit, final double value) {
        super(Double.valueOf(Math.max(min, Math.min(max, value))));
        this.min = min;
        this.max = max;
        this.step = step;
        this.unit = unit;
    }

    /** Values outside the range are clamped to it. */
    @Override
    public void setValue(final Object value) {
        super.setValue(Double.valueOf(Math.max(min, Math.min(max, ((Number) value).doubleValue()))));
    }

    public double getStep() {
        return step;
    }

    public String getUnit() {
        return unit;
    }
}
