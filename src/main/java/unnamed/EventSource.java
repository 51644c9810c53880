package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A source of timed events that a timeline draws and a player plays: its events for a range,
 * where they go, and listeners for changes to them.
 */
public interface EventSource extends GeometryItem {

    void addObserver(EventHandler listener);

    void removeObserver(EventHandler listener);

    void addStateListener(EventHandler listener);

    void removeStateListener(EventHandler listener);

    /** The time the events are offset by. */
    double getOffset();

    /** The event's gain, from 0 to 1. */
    double getValue();

    RenderContext getSink();

    boolean supports(PresetCollection collection);

    boolean hasEvents(Locator locator, PresetCollection collection);

    EventList getEvents(Locator locator, PresetCollection collection);

    boolean accepts(Object subject);

    /** The key that a hit on this event of the clip reports. */
    Context2 getKey(ClipContent clip, ParameterHost parameters, PlaceholderItem item, int index, boolean alternate);
}
