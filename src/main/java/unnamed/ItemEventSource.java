package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * The event source a timeline player renders a track's clips from into a new clip (Track3 merging
 * clips): each clip of the track other than the new one is played as an item, relative to its own
 * start. The rendered events go to the filter when it is a render sink as well (LaneEventFilter).
 */
public class ItemEventSource implements EventSource {

    private final ClipEditorBase target;
    private final boolean useFades;
    private final EventFilter filter;
    private final List<EventHandler> observers = new ArrayList<>();
    private final List<EventHandler> stateListeners = new ArrayList<>();

    public ItemEventSource(final ClipEditorBase target, final boolean useFades, final EventFilter filter) {
        assert Asserts.check(target != null);
        this.target = target;
        this.useFades = useFades;
        this.filter = filter != null ? filter : EventFilter.NONE;
    }

    /** The clip the events are rendered into. */
    public ClipEditorBase getTarget() {
        return target;
    }

    @Override
    public void addObserver(final EventHandler listener) {
        observers.add(listener);
    }

    @Override
    public void removeObserver(final EventHandler listener) {
        observers.remove(listener);
    }

    @Override
    public void addStateListener(final EventHandler listener) {
        stateListeners.add(listener);
    }

    @Override
    public void removeStateListener(final EventHandler listener) {
        stateListeners.remove(listener);
    }

    /** The events are offset by the start of the clip they are rendered into. */
    @Override
    public double getOffset() {
        return target.getStart();
    }

    /** The items play at the gain they have: the source adds none of its own. */
    @Override
    public double getValue() {
        return 1.0;
    }

    /** The filter, when it also renders (LaneEventFilter); none for a filter that only listens. */
    @Override
    public RenderContext getSink() {
        return filter instanceof RenderContext ? (RenderContext) filter : null;
    }

    /** Items play relative to their own start, so absolute (marker) events are not theirs. */
    @Override
    public boolean supports(final PresetCollection collection) {
        return collection != PresetCollection.ABSOLUTE;
    }

    @Override
    public boolean hasEvents(final Locator locator, final PresetCollection collection) {
        return !getEvents(locator, collection).isEmpty();
    }

    /** The events of the target clip from the locator's time to the clip's end. */
    @Override
    public EventList getEvents(final Locator locator, final PresetCollection collection) {
        final AbstractLaneContainer clip = target.getClip();
        if (!supports(collection) || clip == null) {
            return new EventList();
        }
        return clip.getAllEvents(locator.getTime(), target.getEnd());
    }

    /** A clip of the track other than the one rendered into. */
    @Override
    public boolean accepts(final Object subject) {
        return subject instanceof ClipEditorBase && subject != target;
    }

    /** A hit on an event reports the clip it lies in, or else the clip rendered into. */
    @Override
    public Context2 getKey(final ClipContent clip, final ParameterHost parameters, final PlaceholderItem item, final int index,
        final boolean alternate) {
        return clip instanceof Context2 ? (Context2) clip : target;
    }
}
