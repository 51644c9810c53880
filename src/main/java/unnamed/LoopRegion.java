package unnamed;

import com.drarovan.ramona.core.BooleanProperty;

/**
 * The loop of a clip or of the arrangement: where it starts, how long it is, and whether it is
 * on.
 */
public interface LoopRegion {

    boolean isEnabled();

    BooleanProperty enabled();

    double getStart();

    double getStartTime();

    double getDuration();

    /** The loop's start and length as values that can be bound. */
    TimeRegion range();

    TimeRegion getTimeRange();

    TimeSettings getTimeSettings();

    Location2 getLocation();
}
