package unnamed;

/**
 * Uses a strict comparison, so a value exactly equal to the threshold does not count as over it.
 */
public class ThresholdCheck extends ThresholdBase {

    public ThresholdCheck(final ThresholdInput thresholdInput, final double n) {
        super(thresholdInput, n);
    }

    // True while the input's current value lies above the threshold.
    @Override
    protected boolean isOverThreshold() {
        return this.input.getValue() > this.threshold;
    }
}
