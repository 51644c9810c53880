package unnamed;

import com.drarovan.graphics.ColorGradient;

public interface ValueMapping {

    boolean isEnabled();

    /**
     * Converts a position into a value; fromValue does the reverse.
     */
    double toValue(double position);

    double fromValue(double value);

    double clampValue(double value);

    Color3 createEvent(MappingContext event, boolean colorFromAnchor, boolean allowRange);

    void applyEvent(MappingContext event, ColorGradient context, double noteTime, boolean colorFromAnchor, boolean allowRange);

    /** A switch as a value: 1 when on, 0 when off. */
    static double toDouble(final boolean value) {
        return value ? 1.0 : 0.0;
    }

    /** A value as a switch: on from one half up. */
    static boolean fromDouble(final double value) {
        return value >= 0.5;
    }
}
