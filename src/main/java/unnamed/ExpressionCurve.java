package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The curve of one named expression of a clip element (such as "gain" or "pan"): its points over
 * the element's time, with the expression's kind (ExpressionTypes) as its type.
 */
public class ExpressionCurve extends ValueCurve {

    private final String name;
    private final LevelParameter kind;

    /** The value settings of the curve (see getValueSettings). */
    private final PresetSlot settings = new PresetSlot() {
        @Override
        public double defaultValue() {
            return kind != null ? ExpressionTypes.normalize(kind.getDefaultValue(), kind.getMinimum(), kind.getMaximum()) : 0.0;
        }

        @Override
        public DeviceType getValueRange() {
            return kind;
        }

        @Override
        public CurveNode createNode(final double time, final double value, final double slope) {
            return ExpressionCurve.this.createNode(time, value, slope, null);
        }

        @Override
        public boolean accepts(final PresetSlot other) {
            return other == this;
        }

        @Override
        public boolean isCompatibleWith(final PresetSlot other) {
            return other == this;
        }
    };

    public ExpressionCurve(final String name) {
        this.name = name;
        this.kind = ExpressionTypes.parse(name);
    }

    /** The kind of the expression: its level parameter, or null for a name ExpressionTypes does not know. */
    @Override
    public DeviceType getType() {
        return kind;
    }

    @Override
    public ValueCurveType getTypeAsValueCurve() {
        return kind;
    }

    /**
     * The value settings of the curve, which no device owns: those of its expression's kind, whose
     * default (on the scale from 0 to 1 the points are given in) the curve has where it has no point.
     */
    @Override
    public PresetSlot getValueSettings() {
        return settings;
    }

    /** A curve of the same expression with copies of the points. */
    @Override
    public ValueCurve copyAsValueCurve() {
        final ExpressionCurve copy = new ExpressionCurve(name);
        for (final Object event : getEvents()) {
            copy.addEvent(((CurveNode) event).copyNode(), copy.getEvents().size());
        }
        return copy;
    }

    @Override
    public AutomationEnvelope createEmptyEnvelope() {
        return new ExpressionCurve(name);
    }

    @Override
    public CurveNode createNode(final double time, final double value, final double slope, final PresetCollection parentCollection) {
        return CurvePoint.create(time, value, slope);
    }

    /** A node is selected as itself. */
    @Override
    public com.drarovan.ramona.core.Context2 createNodeContext(final CurveNode refNode, final OwnerReference context,
            final ClipElement parent, final boolean isPrimarySelection) {
        return ((Group) refNode).copyAsContext();
    }

    /** Pastes the range's points at its start, with the value settings of the curve's owner. */
    @Override
    public void pasteRange(final RangeValue models) {
        pasteRangeWith(models, getValueSettings(), 0.0);
    }

    /** The points changed: runs the events-changed hook. */
    @Override
    public void invalidateCurve() {
        onEventsChanged();
    }

    @Override
    protected TimeRangeModel createTimeRange(final double startTime, final double endTime) {
        return EnvelopeTimeRange.create(startTime, endTime, this);
    }
}
