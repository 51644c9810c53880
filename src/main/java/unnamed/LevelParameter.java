package unnamed;

/**
 * The range of a continuous value: its minimum, maximum and default, the scales it is shown and
 * edited on, its unit and step, and the value it holds.
 */
public class LevelParameter extends BaseObject implements ResolvedTarget, DeviceType, ValueSpan, ExpressionValue, ValueMapping, ValueCurveType, Parameter4 {

    private double min;
    private double max;
    private double defaultValue;
    private double value;
    private CurveType displayCurve = CurveType.LINEAR;
    private CurveType editCurve = CurveType.LINEAR;
    private NumericUnit unit = NumericUnit.NONE;
    private Object alignment;
    private OriginMode origin = OriginMode.MIN;
    private double step;

    protected LevelParameter() {
    }

    protected final void initRange(double min, double max, double defaultValue) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public static LevelParameter create(double min, double max, double defaultValue) {
        final LevelParameter range = new LevelParameter();
        range.initRange(min, max, defaultValue);
        return range;
    }

    /** The width of the range, max - min. */
    public double getSize() {
        return max - min;
    }

    /** Same as {@link #create(double, double, double)}. */
    public static LevelParameter instance(double min, double max, double defaultValue) {
        return create(min, max, defaultValue);
    }

    /** A range centred on its middle, such as a pan or pitch bend. */
    public static LevelParameter bipolar(double min, double max, double defaultValue) {
        final LevelParameter range = create(min, max, defaultValue);
        range.setOrigin(OriginMode.CENTER);
        return range;
    }

    public static LevelParameter create(double min, double max, double defaultValue, CurveType curve, NumericUnit unit) {
        return create(min, max, defaultValue, curve, curve, unit);
    }

    /** A range shown on one scale and edited on the same one, in a unit. */
    public static LevelParameter createScaled(double min, double max, double defaultValue, CurveType curve, NumericUnit unit) {
        return create(min, max, defaultValue, curve, unit);
    }

    public static LevelParameter create(double min, double max, double defaultValue, CurveType displayCurve,
        CurveType editCurve, NumericUnit unit) {
        final LevelParameter range = create(min, max, defaultValue);
        range.displayCurve = displayCurve;
        range.editCurve = editCurve;
        range.unit = unit;
        return range;
    }

    /**
     * A range with an alignment of its bar, such as Alignment.CENTER or a range origin.
     */
    public static LevelParameter create(double min, double max, double defaultValue, CurveType displayCurve,
        CurveType editCurve, NumericUnit unit, Object alignment) {
        final LevelParameter range = create(min, max, defaultValue, displayCurve, editCurve, unit);
        range.alignment = alignment;
        return range;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    /** Sets the lower end of the range; the value held is left as it is. */
    public void setMin(double min) {
        this.min = min;
    }

    /** Same as {@link #getMin}. */
    public double getLower() {
        return min;
    }

    /** Same as {@link #getMax}. */
    public double getUpper() {
        return max;
    }

    public double getDefault() {
        return defaultValue;
    }

    public CurveType getDisplayCurve() {
        return displayCurve;
    }

    public CurveType getEditCurve() {
        return editCurve;
    }

    public NumericUnit getUnit() {
        return unit;
    }

    public void setUnit(NumericUnit unit) {
        this.unit = unit;
    }

    /** The alignment given, else where the bar grows from: the centre of a bipolar range, else its start. */
    public Object getAlignment() {
        return alignment != null ? alignment : origin == OriginMode.CENTER ? Alignment.CENTER : Alignment.START;
    }

    public OriginMode getOrigin() {
        return origin;
    }

    public void setOrigin(OriginMode origin) {
        this.origin = origin;
    }

    public double getStep() {
        return step;
    }

    /** The smallest change of the value; zero for none. */
    public void setStep(double step) {
        this.step = step;
    }

    /**
     * The value at the linear position (0 to 1) within the range, rounded to the step.
     */
    public double fromLinear(double position) {
        double v = min + Math.max(0.0, Math.min(1.0, position)) * (max - min);
        if (step > 0) {
            v = min + Math.round((v - min) / step) * step;
        }
        return Math.max(min, Math.min(max, v));
    }

    /** The linear position (0 to 1) of the value within the range: the inverse of fromLinear. */
    public double toLinear(double value) {
        return max == min ? 0.0 : Math.max(0.0, Math.min(1.0, (value - min) / (max - min)));
    }

    /** Same as {@link #fromLinear}. */
    public double mapValue(double position) {
        return fromLinear(position);
    }

    // The range as a value mapping (a mapped parameter's display box maps through it).

    /** A range maps values while it spans any. */
    @Override
    public boolean isEnabled() {
        return max != min;
    }

    @Override
    public double toValue(double position) {
        return fromLinear(position);
    }

    @Override
    public double fromValue(double value) {
        return toLinear(value);
    }

    /** The value kept within the range. */
    @Override
    public double clampValue(double value) {
        return Math.max(min, Math.min(max, value));
    }

    /** The colour of the context in its palette's theme. */
    @Override
    public Color3 createEvent(MappingContext event, boolean colorFromAnchor, boolean allowRange) {
        return event.getPalette().getTheme().colorOf(event);
    }

    /** A range has one colour: the gradient runs from it to itself. */
    @Override
    public void applyEvent(MappingContext event, com.drarovan.graphics.ColorGradient gradient, double noteTime, boolean colorFromAnchor, boolean allowRange) {
        final Color3 color = createEvent(event, colorFromAnchor, allowRange);
        gradient.addStop(0.0, color);
        gradient.addStop(1.0, color);
    }

    public double getValue() {
        return value;
    }

    /** Sets the value, kept within the range. */
    public void setValue(double value) {
        this.value = Math.max(min, Math.min(max, value));
    }

    /** Sets the value from a number; anything else is refused. */
    public void setValue(Object value) {
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Not a number: " + value);
        }
        setValue(((Number) value).doubleValue());
    }

    /**
     * Binds the range to the target it ranges over, held by owner: the range is attached to the
     * owner under the target, so the owner is its owner from then on.
     */
    public void bind(final Object target, final com.drarovan.ramona.core.Group owner) {
        attach(target, owner);
    }

    /** The node the range is attached to. */
    public com.drarovan.ramona.core.Group getOwnerNode() {
        return getParent();
    }

    /** The group this range belongs to, such as the parameter it is the range of. */
    public com.drarovan.ramona.core.Group getOwner() {
        return getParent();
    }

    /** The parameter this range is the range of, when it belongs to one. */
    @Override
    public ModulationTarget getTarget() {
        return getParent() instanceof ModulationTarget ? (ModulationTarget) getParent() : null;
    }

    /** The descriptor of the parameter's type, whose name describes the parameter. */
    @Override
    public TypeDescriptor getType() {
        return (TypeDescriptor) super.getType();
    }

    /** Sets the curve that entered values are mapped through (the edit curve). */
    public void setCurveType(CurveType curve) {
        this.editCurve = curve;
    }

    // The level as a parameter with a numeric range (Parameter4): the expression lanes' value axis.

    @Override
    public double getDefaultValue() {
        return defaultValue;
    }

    @Override
    public double getMinimum() {
        return min;
    }

    @Override
    public double getMaximum() {
        return max;
    }

    @Override
    public double getMinValue() {
        return min;
    }

    @Override
    public double getMaxValue() {
        return max;
    }

    @Override
    public double getStart() {
        return min;
    }

    @Override
    public double getEnd() {
        return max;
    }

    @Override
    public double getRange() {
        return max - min;
    }

    @Override
    public double getResolution() {
        return step;
    }

    @Override
    public double getStepSize() {
        return step;
    }

    /** The end of the range the value is read from: its origin. */
    @Override
    public Object getMode() {
        return origin;
    }

    @Override
    public CurveType getCurve() {
        return displayCurve;
    }

    @Override
    public double rangeToLinear(double value) {
        return toLinear(value);
    }
}
