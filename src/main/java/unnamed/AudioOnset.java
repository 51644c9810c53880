package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * An onset of the audio of a clip, as the onset lane draws it (OnsetMarkerRenderer takes it as the
 * item of its band): its position in the clip's time, from the onset's place in the source through
 * the event that plays the source. An onset plays nothing itself; it holds no events.
 */
public class AudioOnset implements ItemData {

    private final ClipEventBase event;
    private final double position;
    private final List<EventHandler> observers = new ArrayList<>();
    private final List<EventHandler> stateListeners = new ArrayList<>();

    public AudioOnset(final ClipEventBase event, final double position) {
        this.event = event;
        this.position = position;
    }

    /**
     * The onsets of the clip's audio that lie inside its event, in time order: each source position
     * (in seconds) is placed through the event (toSourcePosition, the inverse of its beat to source
     * mapping) at the event's start in the clip.
     */
    public static List<AudioOnset> of(final ArrangerClip clip) {
        final List<AudioOnset> onsets = new ArrayList<>();
        final AudioClipEvent event = clip.getEvent();
        if (event == null || event.getAudioData() == null) {
            return onsets;
        }
        final double start = clip.getStart() + event.getStart();
        for (final double source : event.getAudioData().getOnsetPositions()) {
            final double position = start + event.toSourcePosition(source, event.getTempoMap(), start);
            if (position >= start && position <= start + event.getDuration()) {
                onsets.add(new AudioOnset(event, position));
            }
        }
        return onsets;
    }

    /** The onset's place in the clip's time, in beats. */
    public double getPosition() {
        return position;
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

    /** The onset's times are counted from the start of the event it lies in. */
    @Override
    public double getOffset() {
        return event.getStart();
    }

    /** The audio keeps no gain per onset: each is drawn at the full strength of a marker. */
    @Override
    public double getValue() {
        return 1.0;
    }

    /** An onset renders nothing into a sink. */
    @Override
    public RenderContext getSink() {
        return null;
    }

    @Override
    public boolean supports(final PresetCollection collection) {
        return false;
    }

    @Override
    public boolean hasEvents(final Locator locator, final PresetCollection collection) {
        return false;
    }

    @Override
    public EventList getEvents(final Locator locator, final PresetCollection collection) {
        return new EventList();
    }

    /** The onset belongs to the event it lies in. */
    @Override
    public boolean accepts(final Object subject) {
        return subject == event;
    }

    /** A hit on the onset reports the clip it lies in. */
    @Override
    public Context2 getKey(final ClipContent clip, final ParameterHost parameters, final PlaceholderItem item, final int index,
        final boolean alternate) {
        return item instanceof Context2 ? (Context2) item : null;
    }
}
