package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A timeline of events kept in order of their start.
 */
public class EventTimelineNode extends BaseObject {

    private final List<NoteItem> events = new ArrayList<>();

    /**
     * The events in order; the valid indices of getEventAt.
     */
    public List<NoteItem> getRoot() {
        return Collections.unmodifiableList(events);
    }

    public int getCount() {
        return events.size();
    }

    public NoteItem getEventAt(int index) {
        return events.get(index);
    }

    /**
     * Makes the timeline the owner of a model event before it is inserted.
     */
    public void attach(Object event) {
        if (event instanceof com.drarovan.ramona.core.Group) {
            ((com.drarovan.ramona.core.Group) event).attach("events", this);
        }
    }

    /**
     * Inserts the event after those starting at or before it, and answers its index.
     */
    public int insertItem(NoteItem event) {
        int index = 0;
        while (index < events.size() && events.get(index).getStart() <= event.getStart()) {
            ++index;
        }
        events.add(index, event);
        return index;
    }

    public boolean removeItem(NoteItem event) {
        return events.remove(event);
    }

    /**
     * The index of the last event starting at or before the time, or -1 when none does.
     */
    public int indexAt(double time) {
        int index = -1;
        for (int i = 0; i < events.size() && events.get(i).getStart() <= time; ++i) {
            index = i;
        }
        return index;
    }
}
