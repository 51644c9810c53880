package unnamed;

/**
 * Render target for drawing connections between content nodes, group connections from a rectangle,
 * and labels.
 */
public interface PaintTarget extends RenderTarget, TimelineItem, com.drarovan.ramona.core.Context2, EventListener
{
    /**
     * True when the target holds changes that have not been drawn yet.
     */
    boolean isDirty();

    /** The lane container of the clip the target paints (a clip's own lanes). */
    AbstractLaneContainer getClip();

    void drawConnection(final com.drarovan.flt.document.core.iface.ContentNode sourceSlot,
                        final double sourceX, final double sourceY,
                        final com.drarovan.flt.document.core.iface.ContentNode targetSlot,
                        final double targetX, final double targetY,
                        final WarpMode2 context);

    void drawHighlightedConnection(final com.drarovan.flt.document.core.iface.ContentNode sourceSlot,
                                   final double sourceX, final double sourceY,
                                   final com.drarovan.flt.document.core.iface.ContentNode targetSlot,
                                   final double targetX, final double targetY,
                                   final WarpMode2 context);

    /**
     * Draws from a point on the given rectangle to the target point, for a whole collection of
     * parameters.
     */
    void drawGroupConnection(final com.drarovan.flt.document.core.iface.ContentNode moduleSlot,
                             final PresetCollection paramCollection,
                             final double rectStartX, final double rectStartY,
                             final RectangleShape rectangle,
                             final double targetX, final double targetY,
                             final WarpMode2 context);

    void drawHighlightedGroupConnection(final com.drarovan.flt.document.core.iface.ContentNode moduleSlot,
                                        final PresetCollection paramCollection,
                                        final double rectStartX, final double rectStartY,
                                        final RectangleShape rectangle,
                                        final double targetX, final double targetY,
                                        final WarpMode2 context);

    /**
     * The x position is fractional while y and gap are whole pixels.
     */
    void drawLabel(final String letter, final double x, final int y, final int gap, final double letterSize);

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void addNameListener(EventListener listener);

    void removeNameListener(EventListener listener);

    void addSizeListener(EventListener listener);

    void removeSizeListener(EventListener listener);

    void addPlayingListener(EventListener listener);

    void removePlayingListener(EventListener listener);

    void addRecordingListener(EventListener listener);

    void removeRecordingListener(EventListener listener);

    void addPlaybackQueuedListener(EventListener listener);

    void removePlaybackQueuedListener(EventListener listener);

    void addObserver(EventListener observer);

    void removeObserver(EventListener observer);

    /** Starts tracking the changes of the members. */
    void attach(java.util.List members);

    void detach(java.util.List members);

    /** The object of the type this target belongs to, or null. */
    Object find(Class type);

    <T> T getObject(Class<T> type);

    <T> T lookup(Class<T> type);

    <T> T getAs(Class<T> type);

    <T> T getSource(Class<T> type);

    /** Whether the target has a facet of the type. */
    boolean has(Class type);

    /** The hover facet of the target (there when has(Hoverable.class)): whether the pointer is over it. */
    default Hoverable getStyle() {
        return getAs(Hoverable.class);
    }

    String getName();

    String getLabel();

    Color3 getColor();

    /** What a colour picker edits when it sets this target's colour. */
    Object getColorTarget();

    /** The colour the target's shape is filled in: the target's own colour. */
    default Color3 getShape() {
        return getColor();
    }

    double getStart();

    double getEnd();

    double getDuration();

    double getOffset();

    double getPosition();

    double getOrigin();

    double getTimeOffset();

    boolean isActive();

    boolean isContainer();

    boolean isCovered();

    boolean isDisabled();

    boolean isEmpty();

    boolean isFocused();

    boolean isGhost();

    boolean isHidden();

    boolean isLocked();

    boolean isLower();

    boolean isMuted();

    boolean isNoteTarget();

    boolean isPlaceholder();

    boolean isPlaying();

    boolean isPlaybackQueued();

    boolean isRecording();

    boolean isReadOnly();

    boolean isSecondary();

    boolean isSelected();

    /** Whether the target can carry automation of the parameter. */
    boolean supports(com.drarovan.flt.document.core.iface.ContentNode parameter);

    /** Whether the peer of this target handles its own drawing. */
    boolean getPeerHandler();

    /** The clip's cue marker, or null. */
    Object getCueMarker();

    /** The scene the target stands in. */
    Object getScene();

    /** The track that holds the target. */
    TrackInfo getTrack();

    /** The node the target's content lies in, whose time settings it plays by: its track's. */
    default PaintNode getNode() {
        return PaintNode.of(this.getTrack());
    }

    /** The object this target wraps. */
    Object unwrap();

    ShapeCanvas getCanvas();

    ShapeCanvas getShapeCanvas();

    SegmentShape getSegment();

    LaneFrame getFrame();

    /**
     * The clips this target draws in a lane: the target itself, which is one clip.
     */
    default java.util.List getClips() {
        return java.util.Collections.singletonList(this);
    }

    ZoneState getMidiTarget();

    ClipEditTarget getNoteTarget();

    /**
     * The track the painted notes belong to: the note target, whose note sink previews them and
     * whose header a drop onto the clip goes to.
     */
    default MidiNoteTarget getRoot() {
        return this.getNoteTarget();
    }

    /**
     * The lanes the painted notes go to: the timeline of the note target's track, whose lane at an
     * index takes pasted items (as a track's audio lane insert does).
     */
    default Timeline getNoteLane() {
        return this.getNoteTarget().getTrackNode().getTimeline();
    }

    /** The note model of the target's note clip, or null when it is no note target. */
    default NoteClipModel getModel() {
        final ClipEditTarget target = this.getNoteTarget();
        return target != null ? target.getContent().getModel() : null;
    }

    NoteState getStateSource();

    /** The time settings of the loop region. */
    TimeSettings getTimeSettings(LoopRegion region);

    /** The time context of the target: its own time settings, outside any loop region (getTimeSettings(null)). */
    default TargetTimeContext getTimeContext() {
        return () -> getTimeSettings(null);
    }

    /** The loop region of the parameter's automation of the kind, or null; created if asked. */
    LoopRegion findRegion(com.drarovan.flt.document.core.iface.ContentNode parameter, PresetCollection kind, boolean create);

    AutomationChannel getChannel(com.drarovan.flt.document.core.iface.ContentNode parameter, PresetCollection kind, boolean create);

    AutomationHandle createAutomation(com.drarovan.flt.document.core.iface.ContentNode parameter, PresetCollection kind, boolean create);

    /** The automation of the parameter, or null; created if asked. */
    Object resolve(com.drarovan.flt.document.core.iface.ContentNode parameter, PresetCollection kind, boolean create);

    /** Switches the automation of the parameter in the clip on or off. */
    void setAutomationEnabled(com.drarovan.flt.document.core.iface.ContentNode track, PaintTarget clip, com.drarovan.flt.document.core.iface.ContentNode parameter, boolean enabled);

    /** Writes the envelope between start and end of the arranger into the track. */
    void applyArrangerAutomation(com.drarovan.flt.document.core.iface.ContentNode track, PresetCollection envelope, double start, double end, TrackHandle target, double from, double snap, WarpMode2 mode);

    /** Takes back what applyArrangerAutomation wrote. */
    void revertArrangerAutomation(com.drarovan.flt.document.core.iface.ContentNode track, PresetCollection envelope, double start, double end, TrackHandle target, double from, double snap, WarpMode2 mode);

    /** Moves (or copies) from source to destination by the offsets. */
    void applyTransform(com.drarovan.flt.document.core.iface.ContentNode source, double x, double y, com.drarovan.flt.document.core.iface.ContentNode destination, Object first, Object second, WarpMode2 mode);

    /** Shows applyTransform's result without applying it. */
    void drawTransform(com.drarovan.flt.document.core.iface.ContentNode source, double x, double y, com.drarovan.flt.document.core.iface.ContentNode destination, Object first, Object second, WarpMode2 mode);

    /** Sets the named value on the items from start to end index. */
    void applyValue(String name, double value, int startIndex, int endIndex, double gain);

    void applyValue(String name, double value, int startIndex, int endIndex, ClipItem item, Completion completion);

    /** Applies the crossings of the source at time. */
    void applyAtTime(double time, CrossingSource source);

    /** Sets the named values of the points at the times. */
    void setValues(String name, double[] times, double[] values, Object curve, boolean relative, double offset);

    void setValuesWith(String name, double[] times, double[] values, Object curve, boolean relative, double offset, EditHandler handler);

    /** Inserts the notes of source at the offsets into the slot. */
    void insertNotes(OrderedMarker source, OrderedMarker target, double offset, double timeOffset, int slot, int index, boolean select, boolean relative, TrackLane lane, double start, double end, java.util.Map mapping);

    void commitNotes(OrderedMarker source, OrderedMarker target, double offset, double timeOffset, int slot, int index, boolean select, boolean extend, boolean relative, TrackLane lane, double start, double end, java.util.Map mapping);

    /** The lanes of the target's clip, in which a lane is found by its key and index. */
    AbstractLaneContainer getLanes();

    /** The events of the target's clip (the elements of its lanes); none while it has no clip. */
    default java.util.List getEvents() {
        final AbstractLaneContainer clip = getClip();
        return clip != null ? clip.getEvents() : java.util.Collections.emptyList();
    }

    /** What the target's automation menu applies to a parameter's automation in a kind: it erases it. */
    AutomationHandler getHandler();

    /** Applies an edit to the automation of a parameter in a kind. */
    interface AutomationHandler {
        void apply(com.drarovan.flt.document.core.iface.ContentNode parameter, PresetCollection kind);
    }

    /**
     * The timeline context the target is edited in: the root context that all timeline widgets
     * share, unless a target has its own.
     */
    default TimelineContext getTimelineContext()
    {
        return TimelineContext.INSTANCE;
    }

    /**
     * The settings of the target's clip (its lock among them). A target keeps them itself, so by
     * default they are the target.
     */
    default PaintTarget getSettings()
    {
        return this;
    }

    /** What tracks the members of the groups attached to this target. */
    MemberTracker getTracker();
}
