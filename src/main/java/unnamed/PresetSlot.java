package unnamed;

/**
 * The value settings an automation curve maps its points with: the default value, the value
 * range, and how nodes of its values are made.
 */
public interface PresetSlot extends Expr, ElementFactory {

    double defaultValue();

    DeviceType getValueRange();

    CurveNode createNode(double time, double value, double slope);

    boolean accepts(PresetSlot other);

    boolean isCompatibleWith(PresetSlot other);

    /** A new, empty element of values mapped with these settings: the modulated value, which keeps them. */
    @Override
    default TimeSpanElement createElement(final PositionMode mode, final TimeUnitFormat timeUnit) {
        final ModulatedValue value = ModulatedValue.create(timeUnit);
        value.setValueSettings(this);
        return value;
    }
}
