package unnamed;

import com.drarovan.flt.document.core.iface.AutomationMarker;

/**
 * The content of a clip as the timeline renderers and editors read it: its source and events,
 * the index of its warp events, its fades and markers, and the note model behind it. Listeners
 * hear of changes to the content.
 */
public interface ClipContent extends ItemContext, ClipContainer, ClipItem {

    void addContentListener(ContentListener listener);

    void removeContentListener(ContentListener listener);

    /** A listener told of every change to the content. */
    void addContentListener(EventListener listener);

    void removeContentListener(EventListener listener);

    ArrangerClip getClip();

    void setName(String name);

    SampleFileSource getSource();

    Object getParent();

    ActivityMonitor getActivityMonitor();

    Timeline getTimeline();

    NoteClipModel getModel();

    MeterSource getMeterSource();

    ContentHandle getHandle();

    /** The handle through which the content's value is edited, under the name marker drags use (= getHandle). */
    default ContentHandle getParameter() {
        return getHandle();
    }

    /** The index over the clip's events, by time. */
    EventIndex getIndex();

    /** The index over the clip's warp events. */
    EventIndex getEventIndex();

    /** A WarpData, when the clip is warped. */
    Object getWarpData();

    WarpMode getWarpMode();

    boolean isReversed();

    FadeMarker getFadeMarker();

    AutomationMarker getMarker();

    /** The markers of the content as its views step through them, such as note starts. */
    ViewMarker getViewMarkers();

    /** The label the content is shown under (LargeLightPanel shows it under the audio panel). */
    LabelValue getLabel();

    /**
     * The fade-in gain at a time of the clip drawn for the placeholder, on the given layer;
     * reversed clips fade from the other end.
     */
    double getFadeIn(double time, double start, ParameterHost parent, PlaceholderItem item, int layer,
            boolean reversed);

    double getFadeOut(double time, double start, ParameterHost parent, PlaceholderItem item, int layer,
            boolean reversed);

    /** The data of the clip, as its widgets and messages carry it. */
    com.drarovan.flt.document.core.iface.ClipData getData();

    /** Sets the length of the content in beats (a new empty launcher clip takes its length this way). */
    void setLength(int lengthInBeats);

    /** The lane at index of the channel, made when create is set and it is missing; null otherwise. */
    com.drarovan.ramona.core.Context2 findLane(int channel, int index, boolean create);
}
