package unnamed;

import java.util.List;

/**
 * The owner of a group of timed items (the events of a clip or lane): scales the times of the
 * items it holds, as a time scale action asks.
 */
public interface GroupOwner {
    /** Scales the items' times by the factor about the origin; unscaled keeps their lengths. */
    void scaleItems(List items, double factor, double origin, boolean unscaled);

    /** Scales the items' times by the factor about the origin. */
    void scaleItems(List items, double factor, double origin);
}
