package unnamed;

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

    protected ClipContentGroup() {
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

    /** Sets the lane container the group works in. */
    protected void setLaneContainer(final AbstractLaneContainer laneContainer) {
        this.laneContainer = laneContainer;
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
}
