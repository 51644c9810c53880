package unnamed;

/**
 * The range of an attenuator as labels show it: a range symmetric about zero as a plus-minus bound
 * ("±5"), any other as "min to max".
 */
public class AttenuatorRange {
    private final double min;
    private final double max;

    public AttenuatorRange(AttenuatorParameter attenuator) {
        final ValueRange range = attenuator.getRange();
        this.min = range.getMin();
        this.max = range.getMax();
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public String describe() {
        if (-min == max) {
            return "\u00b1" + max;
        }
        return min + " to " + max;
    }
}
