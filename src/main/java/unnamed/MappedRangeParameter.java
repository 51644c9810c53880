/*
 * Wraps a referenced DoubleParameter behind a ValueMapping so controls can work in a normalized
 * 0..1 position. A raw value is first unmapped into the mapping's 0..1 space. That value is then
 * rescaled to the sub-range between the unmapped min and max mapping values, and fromNormalized
 * reverses both steps. Edits are bracketed with beginEdit/endEdit. adjustValue carries over any
 * part of a step the parameter did not take, and min or max changes register undo before they
 * apply.
 */
package unnamed;

import com.drarovan.ramona.core.DoubleParameter;
import com.drarovan.ramona.core.DoubleUndoValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParameterObject;

public class MappedRangeParameter extends MappedParameterBase implements NormalizedParameter, AutomationHost {

    /**
     * Use this factory instead of the constructor: it runs initialize, then afterCreate, then
     * asserts validity.
     */
    public static MappedRangeParameter create(final DoubleParameter reference, final ValueMapping mapping) {
        MappedRangeParameter object = new MappedRangeParameter();
        object.initialize(reference, mapping);
        object.afterCreate();
        assert Asserts.check(object.isValid());
        return object;
    }

    /**
     * The display box of the parameter at the index: a mapping on the parameter's level scale of
     * a value that starts at the level's value (the index only names the parameter shown).
     */
    public static MappedRangeParameter create(final int index, final LevelParameter level) {
        return create(new DoubleParameter(level.getValue()), level);
    }

    protected MappedRangeParameter() {
    }

    /**
     * The mapping must be non-null, and the range starts as the mapping's full minimum-to-maximum
     * span.
     */
    protected final void initialize(final DoubleParameter reference, final ValueMapping mapping) {
        assert Asserts.check(mapping != null);
        super.create(reference, mapping);
        setRange(mapping.getMinimumValue(), mapping.getMaximumValue());
    }

    /**
     * Returns 0 when the lookup does not yield a DoubleParameter, including when it yields null.
     */
    @Override
    public double getValue(final Group parent) {
        assert Asserts.check(parent != null);
        ParameterObject parameter = findParameter(parent);
        if (parameter instanceof DoubleParameter) {
            return ((DoubleParameter) parameter).getDoubleValue();
        } else {
            return 0.0f;
        }
    }

    @Override
    public double getNormalizedValue(final Group parent) {
        assert Asserts.check(parent != null);
        ParameterObject parameter = findParameter(parent);
        if (parameter instanceof DoubleParameter) {
            double rawValue = ((DoubleParameter) parameter).getDoubleValue();
            double rangeValue = unmapValue(rawValue);
            return normalizeToRange(rangeValue);
        } else {
            return 0.0f;
        }
    }

    /**
     * The value is raw, not normalized. The remainder is reset even when no parameter is found, so
     * the next adjustment starts fresh.
     */
    @Override
    public void setValue(final Group parent, final double value) {
        assert Asserts.check(parent != null);
        final ParameterObject parameter = findParameter(parent);
        if (parameter instanceof DoubleParameter) {
            beginEdit();
            ((DoubleParameter) parameter).setDoubleValue(value);
            endEdit();
        }
        this.pendingRemainder = 0.0f;
    }

    /**
     * The delta must lie in [−1, 1]. It is scaled by dragScale, added to the leftover remainder
     * and clamped to 0..1. After writing, the stored value is read back. If the parameter kept a
     * different value, the normalized gap becomes the next remainder, so small steps accumulate
     * instead of vanishing. Example: target 0.53, stored value normalizing to 0.50, remainder
     * 0.03.
     */
    @Override
    public void adjustValue(final Group parent, final double delta) {
        assert Asserts.check(parent != null);
        assert Asserts.check(delta >= -1.0f && delta <= 1.0f);
        final ParameterObject parameter = findParameter(parent);
        if (parameter instanceof DoubleParameter numeric) {
            final double base = MathUtils.clamp(normalizeToRange(unmapValue(numeric.getDoubleValue())) + delta * dragScale + pendingRemainder, 0.0f, 1.0f);
            final double mapped = mapValue(denormalizeFromRange(base));
            beginEdit();
            numeric.setDoubleValue(mapped);
            endEdit();
            final double v = numeric.getDoubleValue();
            if (v != mapped) {
                pendingRemainder = base - normalizeToRange(unmapValue(v));
            } else {
                pendingRemainder = 0.0f;
            }
        }
    }

    @Override
    public double toNormalized(final Group parent, final double v) {
        return normalizeToRange(unmapValue(v));
    }

    @Override
    public double fromNormalized(final Group parent, final double v) {
        return mapValue(denormalizeFromRange(v));
    }

    private double unmapValue(final double v) {
        assert Asserts.check(getMapping() != null);
        return getMapping().unmap(v);
    }

    private double mapValue(final double v) {
        assert Asserts.check(getMapping() != null);
        assert Asserts.check(v >= 0.0f && v <= 1.0f);
        return getMapping().map(v);
    }

    /**
     * Input is mapping-space 0..1. Example: with min 0.2 and max 0.8, an input of 0.5 gives
     * (0.5−0.2)/0.6 = 0.5. Results outside the sub-range clamp to 0 or 1.
     */
    private double normalizeToRange(final double v) {
        assert Asserts.check(getMapping() != null);
        assert Asserts.check(v >= 0.0f && v <= 1.0f);
        final double min = unmapValue(minMapping);
        final double max = unmapValue(maxMapping);
        assert Asserts.check(min >= 0.0f && min <= 1.0f);
        assert Asserts.check(max >= 0.0f && max <= 1.0f);
        return MathUtils.clamp((v - min) / (max - min), 0.0f, 1.0f);
    }

    /**
     * Linear inverse of normalizeToRange: with min 0.2 and max 0.8, an input of 0.5 gives 0.2 +
     * 0.6·0.5 = 0.5.
     */
    private double denormalizeFromRange(final double v) {
        assert Asserts.check(getMapping() != null);
        assert Asserts.check(v >= 0.0f && v <= 1.0f);
        final double min = unmapValue(minMapping);
        final double max = unmapValue(maxMapping);
        assert Asserts.check(min >= 0.0f && min <= 1.0f);
        assert Asserts.check(max >= 0.0f && max <= 1.0f);
        return min + (max - min) * v;
    }

    /**
     * The source must be a MappedRangeParameter, or the cast throws. Only the min and max mappings
     * are copied.
     */
    @Override
    public void copyFrom(final RangeMapping source) {
        final MappedRangeParameter src = (MappedRangeParameter) source;
        setMinMapping(src.minMapping);
        setMaxMapping(src.maxMapping);
    }

    /**
     * The mapping is returned only when the endpoint equals the container track's target or
     * source. Otherwise the result is null.
     */
    public DeviceType resolveTarget(final ConnectionEndpoint source) {
        if (getContainerTrack().getTarget().equals(source) || getContainerTrack().getSource().equals(source)) {
            return getMapping();
        }
        return null;
    }

    @Override
    protected void setMin(final double min) {
        // The current minimum is captured for undo before the superclass changes it, and listeners
        // are notified afterward.
        registerUndo("Change Minimum Mapping Value", this, new DoubleUndoValue(getMin(), 100));
        super.setMin(min);
        notifyChanged();
    }

    @Override
    protected void setMax(final double max) {
        registerUndo("Change Maximum Mapping Value", this, new DoubleUndoValue(getMax(), 100));
        super.setMax(max);
        notifyChanged();
    }

    @Override
    public String getActionName(final Group context) {
        return "Set Value";
    }

    @Override
    public TruncatableString formatValue(final Group context, final double v) {
        assert Asserts.check(context != null);
        final ValueMapping mapping = getMapping();
        // Formats through the mapping when one exists. Otherwise it returns the shared empty
        // string.
        return mapping != null ? new TruncatableString(mapping.format(v)) : TruncatableString.EMPTY;
    }

    @Override
    protected void onMinChanged(final double old) {
        super.onMinChanged(old);
        refreshRange();
    }

    @Override
    protected void onMaxChanged(final double old) {
        super.onMaxChanged(old);
        refreshRange();
    }

    @Override
    public boolean isRangeMapped() {
        return true;
    }

    @Override
    public MappingTarget findTarget(final ConnectionEndpoint context) {
        return resolveTarget(context);
    }

    // Normalized difference between the requested and the applied value of the last adjustment.
    private double pendingRemainder;
}
