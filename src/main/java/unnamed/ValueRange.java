package unnamed;

/**
 * The range of a value: its bounds, its default, how the range is scaled onto the normalized
 * range 0..1 and the unit the value is shown in.
 */
public class ValueRange implements GridSettings {
    private final double min;
    private final double max;
    private final double defaultValue;
    private final CurveType scaling;
    private final ValueUnit unit;

    public ValueRange(double min, double max, double defaultValue, CurveType scaling, ValueUnit unit) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.scaling = scaling;
        this.unit = unit;
    }

    public static ValueRange of(double min, double max, double defaultValue, CurveType scaling, ValueUnit unit) {
        return new ValueRange(min, max, defaultValue, scaling, unit);
    }

    /** A linear range without unit. */
    public static ValueRange create(double min, double max, double defaultValue) {
        return new ValueRange(min, max, defaultValue, null, null);
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getDefault() {
        return defaultValue;
    }

    public CurveType getScaling() {
        return scaling;
    }

    public ValueUnit getUnit() {
        return unit;
    }

    /** The lower bound at the position; the bounds are the same at every position. */
    public double startOf(double position) {
        return min;
    }

    public double endOf(double position) {
        return max;
    }

    /** The value in the range at the normalized position 0..1. */
    public double denormalize(double normalized) {
        return min + normalized * (max - min);
    }

    /** The value at the normalized position, with its unit. */
    public String format(double normalized) {
        final double value = denormalize(normalized);
        final String number = value == Math.rint(value) ? Long.toString((long) value) : String.format("%.2f", value);
        return unit != null ? number + " " + unit : number;
    }

    /** The bounds as text, for example "0 to 16384". */
    public String describe() {
        return min + " to " + max;
    }

    /** The normalized position 0..1 of a value in the range: the inverse of denormalize. */
    public double normalize(double value) {
        return max == min ? 0.0 : (value - min) / (max - min);
    }

    /** The lower bound (getMin under the name the rulers use). */
    public double getLowest() {
        return min;
    }

    /** The upper bound (getMax under the name the rulers use). */
    public double getHighest() {
        return max;
    }
}
