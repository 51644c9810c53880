package unnamed;

import java.util.Collection;

/**
 * Processes the events of one lane.
 */
public interface LaneEventProcessor {
    void processEventsOnTimeline(Lane lane, Collection events);
}
