package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * An onset of the audio of a clip, as the onset lane draws it (OnsetMarkerRenderer takes it as the
 * item of its band): its position in the clip's time, from the onset's place in the source through
 * the event that plays the source. An onset plays nothing itself; it holds no events. As the marker
 * the lane's hit passes find (an OnsetMarker) it is the onset of its event at its source time: the
 * event's onsets hold that time, and the event's warp map turns the lane's times into source times.
 */
public class AudioOnset implements ItemData, OnsetMarker, ItemMarker, Context2 {

    private final ClipEventBase event;
    private final double source;
    private final double position;
    private final List<EventHandler> observers = new ArrayList<>();
    private final List<EventHandler> stateListeners = new ArrayList<>();

    public AudioOnset(final ClipEventBase event, final double source, final double position) {
        this.event = event;
        this.source = source;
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
                onsets.add(new AudioOnset(event, source, position));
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

    /** The onset's time in the source, in seconds, as the event's onsets hold it. */
    @Override
    public Object getOnset() {
        return source;
    }

    /** The clip the onset lies in. */
    @Override
    public ClipEvent getOwner() {
        return (ClipEvent) event.getClipOwner();
    }

    /** The event the onset lies in, whose audio it is. */
    @Override
    public ParameterHost getNote() {
        return event;
    }

    /** No audio item of its own snaps a drag of the onset. */
    @Override
    public OnsetItem getItem() {
        return null;
    }

    /** An onset holds no warp marker: it is selected as itself. */
    @Override
    public WarpEvent getWarp() {
        return null;
    }

    /** The event's warp map, which turns the lane's times into source times. */
    @Override
    public WarpData getWarpData() {
        return event.getClipData().getTimeMap();
    }

    @Override
    public WarpData getWarpSource() {
        return getWarpData();
    }

    @Override
    public Object getAttribute(final Class type) {
        return type.isInstance(event) ? event : null;
    }

    @Override
    public TempoMap getTempoMap() {
        return event.getTempoMap();
    }

    @Override
    public Object getTimeline() {
        return event;
    }

    /** A clip's audio is not looped on the lane: the onset lies in its first pass. */
    @Override
    public int getLoopIteration() {
        return 0;
    }

    /** The onset's time from the start of its event. */
    @Override
    public double getLocalTime() {
        return position - event.toAbsoluteTime(0, event.getClipOwner());
    }

    /** Onsets drawn anew are the same onset: of the same event, at the same source time. */
    @Override
    public boolean equals(final Object other) {
        return other instanceof AudioOnset && ((AudioOnset) other).event == event && ((AudioOnset) other).source == source;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(event) * 31 + Double.hashCode(source);
    }
}
