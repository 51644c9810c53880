package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of a clip as a group: its range, automation, lanes, audio events and expression
 * references, its automation sources by target, and the views a proxy of it answers. A change
 * marks it dirty. It is the GroupTrack2 that clips hand out.
 */
public abstract class ClipContentGroup extends ViewNode implements GroupTrack2, com.drarovan.ramona.core.Context2, EditableView, ProjectTrack, TrackInfo, ClipContent, NoteTrack, ObservableView {

    private double start;
    private double end;
    private final List automationPoints = new ArrayList();
    private final List audioEvents = new ArrayList();
    private final List expressionRefs = new ArrayList();
    private final Map<Object, AutomationSource> automation = new LinkedHashMap<>();
    private final List children = new ArrayList();
    private List<Object> lastKey;
    private final ChangeSupport listeners = new ChangeSupport();
    private final java.util.UUID id = java.util.UUID.randomUUID();

    protected ClipContentGroup() {
    }

    /** The group's id, given when it is made. */
    public java.util.UUID getId() {
        return id;
    }

    /** Start and end of the content, in beats. */
    public List<Double> getRange() {
        return Arrays.asList(start, end);
    }

    public void setRange(final double start, final double end) {
        this.start = start;
        this.end = end;
    }

    public List getChildren() {
        return children;
    }

    public List getAutomationPoints() {
        return automationPoints;
    }

    public List getAudioEvents() {
        return audioEvents;
    }

    public List getExpressionRefs() {
        return expressionRefs;
    }

    public void clearAutomationPoints() {
        automationPoints.clear();
    }

    public void clearAudioEvents() {
        audioEvents.clear();
    }

    public void clearExpressionRefs() {
        expressionRefs.clear();
    }

    /** Adds an automation point, audio event or expression reference to its list. */
    public void add(final Object item) {
        listFor(item).add(item);
        refresh();
    }

    public void remove(final Object item, final boolean notify) {
        listFor(item).remove(item);
        if (notify) {
            refresh();
        }
    }

    private List listFor(final Object item) {
        if (item instanceof AutomationPoint) {
            return automationPoints;
        }
        return item instanceof AudioEvent ? audioEvents : expressionRefs;
    }

    /**
     * The automation of the target in the collection mode; with create, a new one is made when
     * there is none.
     */
    public AutomationSource getAutomation(final Locator target, final PresetCollection mode, final boolean create) {
        final List<Object> key = Arrays.asList(target, mode);
        lastKey = key;
        AutomationSource source = automation.get(key);
        if (source == null && create) {
            source = createAutomation(target, mode);
            automation.put(key, source);
        }
        return source;
    }

    /**
     * The automation sources of every target in the collection mode, in the order they were made;
     * with create, each target that has automation in another mode gets one in this mode too.
     */
    public List getAutomation(final PresetCollection mode, final boolean create) {
        final List result = new ArrayList();
        if (create) {
            final List<Object> looked = lastKey;
            for (final Object key : new ArrayList<>(automation.keySet())) {
                getAutomation((Locator) ((List) key).get(0), mode, true);
            }
            lastKey = looked;
        }
        for (final Map.Entry<Object, AutomationSource> entry : automation.entrySet()) {
            if (((List) entry.getKey()).get(1) == mode) {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    /**
     * Adds automation under the target and mode last looked up with getAutomation, as a copy
     * first asks for the automation it replaces.
     */
    public void addAutomation(final AutomationSource source) {
        automation.put(lastKey, source);
        refresh();
    }

    public void removeAutomation(final AutomationSource source, final boolean notify) {
        automation.values().remove(source);
        if (notify) {
            refresh();
        }
    }

    protected abstract AutomationSource createAutomation(Locator target, PresetCollection mode);

    /**
     * Puts the automation kept under targets on the source track under the same places on the
     * mapped track; with dropUnmapped, automation whose target the mapping gives no place for is
     * dropped, otherwise it stays under its old target.
     */
    public void remapAutomation(final Track2 from, final Track2 to, final TrackMapping mapping, final boolean dropUnmapped, final boolean notify) {
        final Map<Object, AutomationSource> remapped = new LinkedHashMap<>();
        for (final Map.Entry<Object, AutomationSource> entry : automation.entrySet()) {
            final List key = (List) entry.getKey();
            final Locator target = (Locator) key.get(0);
            if (target == null || target.getTrack() != from) {
                remapped.put(key, entry.getValue());
                continue;
            }
            final Locator mapped = target.remapTo(to, mapping);
            if (mapped != null) {
                remapped.put(Arrays.asList(mapped, key.get(1)), entry.getValue());
            } else if (!dropUnmapped) {
                remapped.put(key, entry.getValue());
            }
        }
        automation.clear();
        automation.putAll(remapped);
        lastKey = null;
        if (notify) {
            refresh();
        }
    }

    /** Tells the listeners the content changed. */
    public void refresh() {
        fireChange(DIRTY);
    }

    public void addListener(final EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.removeListener(listener);
    }

    protected void fireChange(final Object key) {
        listeners.fireValueChanged(this, key, null);
    }

    /** Sets the length of the content from its start. */
    public void setLength(final int length) {
        end = start + length;
        refresh();
    }

    /** Marks the content as changed. */
    public void markModified() {
        refresh();
    }

    /** The lanes (envelopes) of the content. */
    private final ClipEnvelopeSet laneSet = new ClipEnvelopeSet();

    public LaneStore getLaneSet() {
        return laneSet;
    }

    /** The automation data of the clip or track the content lies in, or null outside one. */
    public AutomationData getData() {
        return findAncestor(AutomationData.class);
    }

    /** The state of the track the content lies in, which clip actions carry over; empty outside a track. */
    public TrackState getState() {
        final com.drarovan.flt.document.core.iface.Track2 track = findAncestor(com.drarovan.flt.document.core.iface.Track2.class);
        return track != null ? track.getState() : TrackState.createEmpty();
    }

    /** The grid the group's times snap to: that of the clip or track it lies in, or null outside one. */
    public TimeGrid getTimeGrid() {
        final TargetClip owner = findAncestor(TargetClip.class);
        return owner != null ? owner.getTimeGrid() : null;
    }

    public abstract com.drarovan.ramona.core.Context2 asContextObject();

    public abstract Device2 asDeviceContext();

    /** The lane container set up for the group (a proxy view builds its own) or, without one, its nearest one among its ancestors, or null. */
    public AbstractLaneContainer getLaneContainer() {
        return laneContainer != null ? laneContainer : findAncestor(AbstractLaneContainer.class);
    }

    private AbstractLaneContainer laneContainer;

    /** Sets the lane container the group works in; it is attached to the group. */
    protected void setLaneContainer(final AbstractLaneContainer laneContainer) {
        this.laneContainer = laneContainer;
        laneContainer.attach("lane_container", this);
    }

    public abstract ObjectContext asObjectContext();

    public abstract GroupTrack2 asGroupTrack();

    public abstract ShapeCanvas asShapeCanvas();

    public abstract ContainerContext asContainerContext();

    public abstract ViewNode asViewNode();

    public abstract unnamed.facet.TopLevelTimeline asTopLevelTimeline();

    public abstract ObservableView asObservableView();

    public abstract ElementContext asElementContext();

    public abstract EditableView asEditableView();

    public abstract Track4 asTrack();

    public abstract BaseObject asBaseObject();

    public abstract com.drarovan.ramona.core.Group asGroup();

    public abstract Clip2 asClip();

    public abstract NoteStore asNoteStore();

    private LoopRange loopRange;

    /** The loop of the content: from its start over its range, made when first asked for. */
    public LoopRange getLoopRange() {
        if (loopRange == null) {
            loopRange = new LoopRange(start, end - start, false);
        }
        return loopRange;
    }

    /** The named lanes of the content (note expressions), in the order they were made. */
    private final Map<String, NamedLaneData> lanes = new LinkedHashMap<>();

    @Override
    public LaneData getLaneData(final String name, final boolean create) {
        NamedLaneData lane = lanes.get(name);
        if (lane == null && create) {
            lane = new NamedLaneData(name);
            lanes.put(name, lane);
        }
        return lane;
    }

    @Override
    public RegionList getRegions(final String name) {
        return lanes.get(name);
    }

    /** The track the clip content belongs to: its nearest track ancestor, or null while it is in none. */
    public Track getTrack() {
        return findAncestor(Track.class);
    }

    /** Notes played into the content go to the note input of the note track it sits in; null while it is in none. */
    @Override
    public NoteInput getNoteInput() {
        final NoteTrack track = findAncestor(NoteTrack.class);
        return track != null ? track.getNoteInput() : null;
    }

    // --- the content as its clip's renderers, editors and pastes read it ---

    private String name;
    private final List<ContentListener> contentListeners = new ArrayList<>();
    private final ActivityMonitor activityMonitor = new ActivityMonitor();

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
        refresh();
    }

    /** The label the content is shown under: its name. */
    @Override
    public LabelValue getLabel() {
        return new StringValue(name != null ? name : "");
    }

    @Override
    public void addContentListener(final ContentListener listener) {
        contentListeners.add(listener);
    }

    @Override
    public void removeContentListener(final ContentListener listener) {
        contentListeners.remove(listener);
    }

    @Override
    public void addContentListener(final EventListener listener) {
        addListener(listener);
    }

    @Override
    public void removeContentListener(final EventListener listener) {
        removeListener(listener);
    }

    /** The note activity of the content, followed while a view observes it. */
    @Override
    public ActivityMonitor getActivityMonitor() {
        return activityMonitor;
    }

    /** The item (the clip event) the content belongs to, or null outside one. */
    @Override
    public ItemFilter getItem() {
        return findAncestor(ItemFilter.class);
    }

    /** The audio data of the event the content belongs to, or null outside an audio event. */
    private ClipEventBase.ClipData getAudioData() {
        final ItemFilter item = getItem();
        return item instanceof ParameterHost ? ((ParameterHost) item).getAudioData() : null;
    }

    /** The index over the content's events by time: the time map of its event's audio. */
    @Override
    public EventIndex getIndex() {
        return getEventIndex();
    }

    /** The index over the warp events: the time map of the event's audio, or null outside one. */
    @Override
    public EventIndex getEventIndex() {
        final ClipEventBase.ClipData data = getAudioData();
        return data != null ? data.getTimeMap() : null;
    }

    /** The warp data (a WarpData) of the clip the content lies in, or null outside one. */
    @Override
    public Object getWarpData() {
        return findAncestor(WarpData.class);
    }

    @Override
    public WarpMode getWarpMode() {
        final ItemFilter item = getItem();
        return item instanceof ParameterHost ? ((ParameterHost) item).getWarpMode() : null;
    }

    /** Whether the event's source plays backwards. */
    @Override
    public boolean isReversed() {
        final ClipEventBase.ClipData data = getAudioData();
        return data != null && data.isReversed();
    }

    /** The fade-in gain (0 to 1) at the time for the host event starting at start; reversed fades run from the end. */
    @Override
    public double getFadeIn(final double time, final double start, final ParameterHost parent, final PlaceholderItem item,
            final int layer, final boolean reversed) {
        if (!(parent instanceof AudioClipEvent)) {
            return 1.0;
        }
        final double length = Math.abs(((AudioClipEvent) parent).getFadeIn());
        final double into = reversed ? start + parent.getLength() - time : time - start;
        return length > 0.0 ? Math.max(0.0, Math.min(1.0, into / length)) : 1.0;
    }

    /** The fade-out gain (0 to 1) at the time for the host event starting at start; reversed fades run from the start. */
    @Override
    public double getFadeOut(final double time, final double start, final ParameterHost parent, final PlaceholderItem item,
            final int layer, final boolean reversed) {
        if (!(parent instanceof AudioClipEvent)) {
            return 1.0;
        }
        final double length = ((AudioClipEvent) parent).getFadeOut();
        final double left = reversed ? time - start : start + parent.getLength() - time;
        return length > 0.0 ? Math.max(0.0, Math.min(1.0, left / length)) : 1.0;
    }

    /** The lane of the channel at index in the content's lane container; made there when create is set. */
    @Override
    public com.drarovan.ramona.core.Context2 findLane(final int channel, final int index, final boolean create) {
        final AbstractLaneContainer container = getLaneContainer();
        return container != null ? container.getOrCreateLane(channel, index, create) : null;
    }

    /** The start of the content, in beats. */
    @Override
    public double getPosition() {
        return start;
    }

    /** Whether the project the content is in is playing. */
    @Override
    public boolean isPlaying() {
        final Prj project = findAncestor(Prj.class);
        return project != null && project.isPlaying();
    }

    /**
     * A copy of the content placed at position: same length, points, events, references and
     * automation; it belongs to no clip until it is added to one.
     */
    @Override
    public Object copyAt(final double position, final int lane, final boolean enabled) {
        final ClipContentGroup copy;
        try {
            final java.lang.reflect.Constructor<? extends ClipContentGroup> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot copy " + getClass().getName(), e);
        }
        copy.setRange(position, position + (end - start));
        copy.automationPoints.addAll(automationPoints);
        copy.audioEvents.addAll(audioEvents);
        copy.expressionRefs.addAll(expressionRefs);
        copy.automation.putAll(automation);
        copy.name = name;
        return copy;
    }

    /** The object that holds the content: its parent. */
    @Override
    public Object getOwner() {
        return getParent();
    }

    /** The topmost object of the tree the content is in (itself while it is in none). */
    @Override
    public com.drarovan.ramona.core.Context2 getRootObject() {
        com.drarovan.ramona.core.Context2 root = this;
        for (Group g = getParent(); g != null; g = g.getParent()) {
            if (g instanceof com.drarovan.ramona.core.Context2) {
                root = (com.drarovan.ramona.core.Context2) g;
            }
        }
        return root;
    }

    // What the content finds among the objects that hold it (null while none holds one).

    @Override
    public ArrangerClip getClip() {
        return findAncestor(ArrangerClip.class);
    }

    @Override
    public Timeline getTimeline() {
        return findAncestor(Timeline.class);
    }

    @Override
    public ProjectDocument getDocument() {
        return findAncestor(ProjectDocument.class);
    }

    @Override
    public TypedNode getNode() {
        return findAncestor(TypedNode.class);
    }

    @Override
    public com.drarovan.ramona.core.Collection2 getParentCollection() {
        return findAncestor(com.drarovan.ramona.core.Collection2.class);
    }

    @Override
    public SnapTarget getTarget() {
        return findAncestor(SnapTarget.class);
    }

    /** The time settings of the clip the content belongs to. */
    @Override
    public TimeSettings getTimeSettings() {
        final BaseClipEditor clip = findAncestor(BaseClipEditor.class);
        return clip != null ? clip.getTimeSettings(null) : null;
    }

    /**
     * The sample the content plays, over the part of it the clip plays; the content of a clip of
     * no sample (a note clip's) is its own source, over the clip's range.
     */
    @Override
    public SampleFileSource getSource() {
        final SampleFileSource sample = findAncestor(SampleFileSource.class);
        final ClipEditorBase clip = findAncestor(ClipEditorBase.class);
        return sample != null || clip == null ? sample : new SampleFileSource() {
            @Override
            public com.drarovan.flt.document.core.iface.FileSource getFile() {
                return null;
            }

            @Override
            public TimeRegion getTimeRange() {
                return clip.getLoopRegion();
            }
        };
    }

    /**
     * The note model of the content: the notes of the note clip it belongs to (none of an audio
     * clip), or an enclosing note model.
     */
    @Override
    public NoteClipModel getModel() {
        final NoteClip clip = findAncestor(NoteClip.class);
        final ArrangerClip audio = clip == null ? findAncestor(ArrangerClip.class) : null;
        return clip != null ? clip.getNoteModel() : audio != null ? audio.getNoteModel() : findAncestor(NoteClipModel.class);
    }

    /** The source whose value is the content's note model, as the note editors read it. */
    @Override
    public MeterSource getMeterSource() {
        return new ConstantValue(getModel());
    }

    @Override
    public ContentHandle getHandle() {
        return findAncestor(ContentHandle.class);
    }

    @Override
    public FadeMarker getFadeMarker() {
        return findAncestor(FadeMarker.class);
    }

    @Override
    public com.drarovan.flt.document.core.iface.AutomationMarker getMarker() {
        return findAncestor(com.drarovan.flt.document.core.iface.AutomationMarker.class);
    }

    @Override
    public ViewMarker getViewMarkers() {
        return findAncestor(ViewMarker.class);
    }

    /** The level, loudness and pan of the track the content is on (0 while it is on none). */
    @Override
    public double getLevel() {
        final TrackInfo track = findAncestor(TrackInfo.class);
        return track != null ? track.getLevel() : 0.0;
    }

    @Override
    public double getLoudness() {
        final TrackInfo track = findAncestor(TrackInfo.class);
        return track != null ? track.getLoudness() : 0.0;
    }

    @Override
    public double getPan() {
        final TrackInfo track = findAncestor(TrackInfo.class);
        return track != null ? track.getPan() : 0.0;
    }
}
