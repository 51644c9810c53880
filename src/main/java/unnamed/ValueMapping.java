package unnamed;

import com.drarovan.graphics.DrawContext;

public interface ValueMapping {

    boolean isEnabled();

    /**
     * Converts a position into a value; fromValue does the reverse.
     */
    double toValue(double position);

    double fromValue(double value);

    double clampValue(double value);

    Color2 createEvent(Event event, boolean colorFromAnchor, boolean allowRange);

    void applyEvent(Event event, DrawContext context, double noteTime, boolean colorFromAnchor, boolean allowRange);
}
