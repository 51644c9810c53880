package unnamed;

/**
 * A numeric setting read as a parameter with a range: the held setting's value kept between its
 * minimum and maximum, the value it started from as default, and a linear range with no unit and
 * no step. A flag setting is the range 0 (off) to 1 (on).
 */
public class RangeSetting implements Parameter4 {
    private final NumberSetting setting;
    private final double defaultValue;

    public RangeSetting(final double minimum, final double maximum, final double defaultValue) {
        this.setting = new NumberSetting(minimum, maximum, defaultValue);
        this.defaultValue = setting.getDoubleValue();
    }

    /** A setting that is off (0) or on (1), off at first. */
    public static RangeSetting flag() {
        return new RangeSetting(0.0, 1.0, 0.0);
    }

    @Override
    public double getValue() {
        return setting.getDoubleValue();
    }

    @Override
    public double getDefaultValue() {
        return defaultValue;
    }

    @Override
    public double getMin() {
        return setting.getMinimum();
    }

    @Override
    public double getMax() {
        return setting.getMaximum();
    }

    @Override
    public double getMinValue() {
        return getMin();
    }

    @Override
    public double getMaxValue() {
        return getMax();
    }

    @Override
    public double getMinimum() {
        return getMin();
    }

    @Override
    public double getMaximum() {
        return getMax();
    }

    /** No step is set, so the value moves continuously. */
    @Override
    public double getResolution() {
        return getStep();
    }

    /** A range symmetric around zero is read from its center, others from their start. */
    @Override
    public Object getMode() {
        return isBipolar() ? ValueMode.CENTER : ValueMode.MIN;
    }

    @Override
    public Object getAlignment() {
        return isBipolar() ? Alignment.CENTER : Alignment.START;
    }

    private boolean isBipolar() {
        return getStart() < 0.0 && getStart() == -getEnd();
    }

    @Override
    public double getStart() {
        return getMin();
    }

    @Override
    public double getEnd() {
        return getMax();
    }

    @Override
    public double getRange() {
        return getEnd() - getStart();
    }

    @Override
    public double getStep() {
        return 0.0;
    }

    /** Negative: no step size is set. */
    @Override
    public double getStepSize() {
        return -1.0;
    }

    @Override
    public CurveType getCurve() {
        return CurveType.LINEAR;
    }

    @Override
    public NumericUnit getUnit() {
        return NumericUnit.NONE;
    }

    @Override
    public double rangeToLinear(final double value) {
        return getRange() == 0.0 ? 0.0 : (value - getStart()) / getRange();
    }
}
