package unnamed;

/**
 * The range of a numeric parameter as its editors read it: the parameter's current and default
 * value on its range (start, end, scale and unit), and the bounds as sources to bind to. The
 * range is continuous: it sets no step.
 */
public class NumericRangeDescriptor implements Parameter4 {
    private final NumericParameter parameter;
    private final ParameterRange range;

    public NumericRangeDescriptor(final NumericParameter parameter, final ParameterRange range) {
        this.parameter = parameter;
        this.range = range;
    }

    @Override
    public double getValue() {
        return parameter.getShownValue();
    }

    @Override
    public double getDefaultValue() {
        return parameter.getDefaultValue();
    }

    @Override
    public double getMin() {
        return range.getMin();
    }

    @Override
    public double getMax() {
        return range.getMax();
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
        return range.getCurveType();
    }

    public CurveType getCurveType() {
        return getCurve();
    }

    @Override
    public NumericUnit getUnit() {
        return range.getUnit();
    }

    @Override
    public double rangeToLinear(final double value) {
        return getRange() == 0.0 ? 0.0 : (value - getStart()) / getRange();
    }

    public MeterSource startSource() {
        return range.startSource();
    }

    public MeterSource endSource() {
        return range.endSource();
    }

    /** The parameter's default as a source. */
    public MeterSource defaultSource() {
        return new ConstantValue(getDefaultValue());
    }
}
