package unnamed;

/**
 * Channel that maps an input linearly into its current value range at each position.
 */
public class ModulatedValue extends AbstractChannelBase {

    public static ModulatedValue create(TimeUnitFormat format) {
        final ModulatedValue modulator = new ModulatedValue();
        modulator.init(format);
        modulator.completeInit();
        assert Asserts.check(modulator.isConsistent());
        return modulator;
    }

    protected ModulatedValue() {
    }

    protected final void init(TimeUnitFormat format) {
        super.setFormat(format);
        // Reads the range once the format is set so getRange is ready for evaluate.
        refresh();
    }

    @Override
    public CurveNode evaluate(double position, double input, double step, PresetCollection presets) {
        // NaN input is rejected by assertion only; with assertions off it passes through to scale.
        assert Asserts.check(!Double.isNaN(input));
        final ValueRange range = getValueRange();
        assert Asserts.check(range != null);
        final double value = ExpressionTypes.scale(input, range.getMin(), range.getMax());
        return CurveNodes.of(position, value);

    }

    /** The value range the input is mapped into, read by refresh. */
    private ValueRange valueRange;

    /**
     * Reads the value range from the value settings of the points (the bounds of the level
     * parameter they are values of). Before the value is attached there are no settings to read.
     */
    protected void refresh() {
        if (getParent() == null) {
            return;
        }
        final PresetSlot settings = getValueSettings();
        final DeviceType range = settings != null ? settings.getValueRange() : null;
        if (range instanceof LevelParameter) {
            final LevelParameter level = (LevelParameter) range;
            valueRange = ValueRange.create(level.getMin(), level.getMax(), level.getDefault());
        }
    }

    /** The current value range, read on first use when refresh could not read it yet. */
    public ValueRange getValueRange() {
        if (valueRange == null) {
            refresh();
        }
        return valueRange;
    }

    /** The value settings the value was made by (PresetSlot.createElement), or null. */
    private PresetSlot madeBy;

    /**
     * The settings the value was made by, when a slot made it (a copied span, which lies in no
     * envelope); else those of where it lies.
     */
    @Override
    public PresetSlot getValueSettings() {
        return madeBy != null ? madeBy : super.getValueSettings();
    }

    public void setValueSettings(final PresetSlot settings) {
        this.madeBy = settings;
    }

    /** A value in the same time format with copies of the points, made by the same settings. */
    public ModulatedValue copySelf() {
        final ModulatedValue copy = ModulatedValue.create(this.timeFormat);
        for (int i = 0; i < eventCount(); i++) {
            copy.insertNodeAt(eventAt(i).duplicate(), i, null);
        }
        copy.setValueSettings(this.madeBy);
        return copy;
    }

    @Override
    public boolean isStatic() {
        return false;
    }

    @Override
    public CurveNode evaluateOverride(double position, double input, double step, PresetCollection presets) {
        return evaluate(position, input, step, presets);
    }

    /** The time of the first point, or 0 when there is none. */
    @Override
    public long getStartTime() {
        return eventCount() == 0 ? 0L : Math.round(eventAt(0).getTime());
    }

    /** The time of the last point, or 0 when there is none. */
    @Override
    public long getEndTime() {
        return eventCount() == 0 ? 0L : Math.round(eventAt(eventCount() - 1).getTime());
    }

    @Override
    public long getTime() {
        return getStartTime();
    }

    @Override
    public CurveNode createNode(double time, double value, double slope, PresetCollection parentCollection) {
        return CurvePoint.create(time, value, slope);
    }

    /** A node is selected as itself, at the context level of its type. */
    @Override
    public com.drarovan.ramona.core.Context2 createNodeContext(CurveNode refNode, OwnerReference context, ClipElement parent,
                                                              boolean isPrimarySelection) {
        return ((com.drarovan.ramona.core.Group) refNode).copyAsContext();
    }

    /** A value with no points, in the same time format. */
    @Override
    public AutomationEnvelope createEmptyEnvelope() {
        return ModulatedValue.create(this.timeFormat);
    }

    /** Pastes the range's points at its start, with this value's settings. */
    @Override
    public void pasteRange(RangeValue models) {
        pasteRangeWith(models, getValueSettings(), 0.0);
    }

    /** The points changed: runs the events-changed hook. */
    @Override
    public void invalidateCurve() {
        onEventsChanged();
    }

    @Override
    protected TimeRangeModel createTimeRange(double startTime, double endTime) {
        return EnvelopeTimeRange.create(startTime, endTime, this);
    }

    @Override
    public TimeSpanElement copy() {
        return copySelf();
    }

    @Override
    public AutomationEnvelope asCopy() {
        return copySelf();
    }
}
