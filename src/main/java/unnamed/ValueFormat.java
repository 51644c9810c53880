package unnamed;

/**
 * How a number is shown: on which curve its control moves, in which unit it is written, and the
 * label put before it.
 */
public class ValueFormat {
    private final CurveType curve;
    private final NumericUnit unit;
    private final String label;

    public ValueFormat(CurveType curve, NumericUnit unit, String label) {
        this.curve = curve;
        this.unit = unit;
        this.label = label != null ? label : "";
    }




    /** The value as text with its unit, such as "-6.0 dB" or "0.50 s". */
    public String format(double value) {
        final String prefix = label.isEmpty() ? "" : label + " ";
        switch (unit) {
            case DECIBEL:
                return prefix + (Double.isInfinite(value) ? "-inf" : String.format("%.1f", value)) + " dB";
            case SECONDS:
                return prefix + String.format("%.2f", value) + " s";
            case PERCENT:
                return prefix + String.format("%.0f", value * 100.0) + " %";
            default:
                return prefix + String.format("%.2f", value);
        }
    }
}
