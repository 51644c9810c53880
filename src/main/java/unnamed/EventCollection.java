package unnamed;

import java.util.List;

/**
 * The events of an automation, with the ghost events shown beside them.
 */
public interface EventCollection {

    List getEvents();

    List<TimelineEvent> getGhosts();

    /** The index of event among the events, or -1 when it is not one of them. */
    int indexOf(TimelineEvent event);
}
