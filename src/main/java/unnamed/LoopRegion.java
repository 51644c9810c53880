package unnamed;

import com.drarovan.ramona.core.BooleanProperty;

/**
 * The loop of a clip or of the arrangement: where it starts, how long it is, and whether it is
 * on.
 */
public interface LoopRegion extends TimelineContext, ItemPlacement {

    boolean isEnabled();

    BooleanProperty enabled();

    double getStart();

    double getStartTime();

    double getDuration();

    /** The loop's start and length as values that can be bound. */
    TimeRegion range();
    /** Sets the loop's length, in beats, through its bindable range. */
    default void setLength(double length) {
        range().length().setValue(Double.valueOf(length));
    }

    TimeRegion getTimeRange();

    TimeSettings getTimeSettings();

    Location2 getLocation();
}
