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
}
