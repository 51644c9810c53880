package unnamed;

import com.drarovan.graphics.ColorGradient;

public interface ValueMapping extends DeviceType, ParameterMapping {

    boolean isEnabled();

    /**
     * Converts a position into a value; fromValue does the reverse.
     */
    double toValue(double position);

    double fromValue(double value);

    double clampValue(double value);

    Color3 createEvent(MappingContext event, boolean colorFromAnchor, boolean allowRange);

    void applyEvent(MappingContext event, ColorGradient gradient, double noteTime, boolean colorFromAnchor, boolean allowRange);

    /** A switch as a value: 1 when on, 0 when off. */
    static double toDouble(final boolean value) {
        return value ? 1.0 : 0.0;
    }

    /** A value as a switch: on from one half up. */
    static boolean fromDouble(final double value) {
        return value >= 0.5;
    }

    /** The value at a position of 0..1 along the mapping. */
    default double map(final double position) {
        return toValue(position);
    }

    /** The position of 0..1 along the mapping of a value. */
    default double unmap(final double value) {
        return fromValue(value);
    }

    /** The value at the start of the mapping. */
    default double getMinimumValue() {
        return toValue(0.0);
    }

    /** The value at the end of the mapping. */
    default double getMaximumValue() {
        return toValue(1.0);
    }

    /** The value as text. */
    default String format(final double value) {
        return String.valueOf(value);
    }

    /** A view position as a model value (toValue under the name the note widgets call). */
    default double toModel(final double viewValue) {
        return toValue(viewValue);
    }

    /** A model value as a view position (fromValue under the name the note widgets call). */
    default double toView(final double modelValue) {
        return fromValue(modelValue);
    }
}
