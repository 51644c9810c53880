package unnamed;

import java.util.List;

/**
 * The group a clip edits as its track: the clip's content with its range, automation, lanes,
 * audio events and expression references.
 */
public interface GroupTrack2 extends com.drarovan.ramona.core.Context2, ClipPropertySet, EditableView, ProjectTrack, TrackInfo, ClipContent, NoteTrack, ObservableView, TimedContainer4, TargetClip {

    /** Detaches an event of the content: it is removed like any item. */
    @Override
    default void detach(final Object event, final boolean notify) {
        remove(event, notify);
    }

    /** The tempo map of the warp holder the content is found in, or null. */
    @Override
    default TempoMap getMapping() {
        final Object holder = find(WarpHolder.class);
        return holder instanceof WarpHolder ? ((WarpHolder) holder).getTempoMap() : null;
    }

    /**
     * The track's settings as a clip timeline takes them for its model: a setting that holds the
     * track's time settings (a time settings object is the timeline model of the clips it times).
     */
    default ClipSetting<TimelineModel> getSettings() {
        return new ClipSetting<TimelineModel>("Time settings", getTimeSettings());
    }

    /** Change key fired when the content changed. */
    Object DIRTY = "dirty";

    /** Kind under which a track is marked as holding clips. */
    Object CLIP_KIND = "clip";

    /** Start and end of the content, in beats. */
    List<Double> getRange();

    /** The start and end of the content as an interval. */
    default com.drarovan.base.geom.Interval getBounds() {
        final List<Double> range = getRange();
        return new com.drarovan.base.geom.Interval(range.get(0), range.get(1));
    }

    void setRange(double start, double end);

    List getChildren();

    List getAutomationPoints();

    List getAudioEvents();

    List getExpressionRefs();

    void clearAutomationPoints();

    void clearAudioEvents();

    void clearExpressionRefs();

    /** Adds an automation point, audio event or expression reference to its list. */
    void add(Object item);

    void remove(Object item, boolean notify);

    /**
     * The automation of the target in the collection mode; with create, a new one is made when
     * there is none.
     */
    AutomationSource getAutomation(Locator target, PresetCollection mode, boolean create);

    /** The automation sources of every target in the collection mode. */
    List getAutomation(PresetCollection mode, boolean create);

    void addAutomation(AutomationSource source);

    void removeAutomation(AutomationSource source, boolean notify);

    /** Tells the listeners the content changed. */
    void refresh();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    /** Sets the length of the content from its start. */
    void setLength(int length);

    /** Marks the content as changed. */
    void markModified();

    LaneStore getLaneSet();

    AutomationData getData();

    TrackState getState();

    TimeGrid getTimeGrid();

    com.drarovan.ramona.core.Context2 asContextObject();

    Device2 asDeviceContext();

    /** The lane container the group sits in, or null. */
    AbstractLaneContainer getLaneContainer();

    ObjectContext asObjectContext();

    GroupTrack2 asGroupTrack();

    ShapeCanvas asShapeCanvas();

    ContainerContext asContainerContext();

    ViewNode asViewNode();

    unnamed.facet.TopLevelTimeline asTopLevelTimeline();

    ObservableView asObservableView();

    ElementContext asElementContext();

    EditableView asEditableView();

    Track4 asTrack();

    BaseObject asBaseObject();

    com.drarovan.ramona.core.Group asGroup();

    Clip2 asClip();

    NoteStore asNoteStore();

    /** The loop of the content over its range. */
    LoopRange getLoopRange();

    /** The track the clip content belongs to, or null while it is in none. */
    Track getTrack();
}
