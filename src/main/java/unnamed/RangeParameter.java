package unnamed;

/**
 * Numeric setting with an optional lower and upper bound; a missing bound
 * leaves that side open.
 */
public class RangeParameter extends ValueRange implements DeviceType, ParameterMapping {
    private final Double minimum;
    private final Double maximum;

    /** A bounded setting is the value range between its bounds (an open side is infinite). */
    public RangeParameter(String name, int id, Object owner, double defaultValue, int flags, Double minimum,
            Double maximum) {
        super(minimum != null ? minimum : Double.NEGATIVE_INFINITY,
                maximum != null ? maximum : Double.POSITIVE_INFINITY, defaultValue, null, null);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public boolean hasMinimum() {
        return minimum != null;
    }

    public boolean hasMaximum() {
        return maximum != null;
    }

    /**
     * The lower bound, or negative infinity when that side is open.
     */
    public double getMinimum() {
        return minimum != null ? minimum : Double.NEGATIVE_INFINITY;
    }

    /**
     * The upper bound, or positive infinity when that side is open.
     */
    public double getMaximum() {
        return maximum != null ? maximum : Double.POSITIVE_INFINITY;
    }

    public double getMin() {
        return getMinimum();
    }

    public double getLower() {
        return getMinimum();
    }

    public double getUpper() {
        return getMaximum();
    }

    public double getStart() {
        return getMinimum();
    }

    public double getEnd() {
        return getMaximum();
    }

    public double getStepMaximum() {
        return getMaximum();
    }

    /**
     * The setting is its own value model.
     */
    public Object getValueModel() {
        return this;
    }
}
