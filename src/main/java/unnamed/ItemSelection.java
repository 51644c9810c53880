package unnamed;

import java.util.List;

/**
 * The items of a project picked for an operation, such as clips to copy, tracks to group or a
 * preset to create a track from; it records the track an operation created.
 */
public class ItemSelection extends ItemSelectionNode implements InsertTarget {

    private final double trackWidth;
    private final double targetY;
    private EntryKey entry;
    private Object createdTrack;
    private DeviceInsertAction action;
    /** The group a track made from an entry goes into (the project's root group), or none. */
    private java.util.function.Supplier<TypedTreeGroup> trackTarget = () -> null;

    /** A project's selection: tracks made from a picked entry go into the group the target gives. */
    public ItemSelection(List clips, java.util.function.Supplier<TypedTreeGroup> trackTarget) {
        this(clips);
        this.trackTarget = trackTarget;
    }

    public ItemSelection(List clips) {
        this(clips, 0, 0);
    }

    /**
     * Clips of a time selection that runs from trackWidth to targetY (its start and end times).
     */
    public ItemSelection(List clips, double trackWidth, double targetY) {
        setItems(clips);
        setSelection(clips);
        this.trackWidth = trackWidth;
        this.targetY = targetY;
    }

    /**
     * Clears the selection; the picked tracks of the first picked track's group go into a new group
     * track there first (TypedTreeGroup.groupTracks), one step of the project's undo history.
     */
    @Override
    public void clear() {
        final List tracks = new java.util.ArrayList();
        TypedTreeGroup group = null;
        for (final Object item : getSelectedItems()) {
            if (item instanceof TypedNode && ((TypedNode) item).getParent() instanceof TypedTreeGroup
                    && (group == null || ((TypedNode) item).getParent() == group)) {
                group = (TypedTreeGroup) ((TypedNode) item).getParent();
                tracks.add(item);
            }
        }
        if (group != null) {
            group.groupTracks(tracks);
        }
        super.clear();
    }

    public List getClips() {
        return getItems();
    }

    /** The picked clips that lie on the track, in the order they were picked. */
    public List getItems(Object track) {
        final List clips = new java.util.ArrayList();
        for (final Object clip : getItems()) {
            if (((ClipEditorBase) clip).findAncestor(Track2.class) == track) {
                clips.add(clip);
            }
        }
        return clips;
    }

    public Object getItem(int index) {
        return getItems().get(index);
    }

    /**
     * The first lane of the track content of the first picked clip, or null when no clip is
     * picked or its track has no lanes.
     */
    public TrackLane getLane() {
        final List clips = getItems();
        final ClipTrackBase track = clips.isEmpty() ? null : ClipTrackBase.of(clips.get(0));
        return track != null ? track.getFirstLane() : null;
    }

    /** The project of the picked clips, or null when none is picked. */
    public Project getProject() {
        final List clips = getItems();
        return clips.isEmpty() ? null : ((ClipEditorBase) clips.get(0)).getProject();
    }

    /** The tracks that hold the picked clips, as a selection of tracks. */
    public Selection getClipSelection() {
        final List tracks = new java.util.ArrayList();
        for (final Object clip : getItems()) {
            final Object track = ((ClipEditorBase) clip).findAncestor(Track2.class);
            if (track != null && !tracks.contains(track)) {
                tracks.add(track);
            }
        }
        return new CopyPlan(tracks);
    }

    /** The number of launcher slots the picked clips span, from the first to the last. */
    public int getSlotCount() {
        int first = Integer.MAX_VALUE;
        int last = -1;
        for (final Object clip : getItems()) {
            final HostContext slot = (HostContext) ((ClipEditorBase) clip).findAncestor(HostContext.class);
            if (slot != null) {
                first = Math.min(first, slot.getIndex());
                last = Math.max(last, slot.getIndex());
            }
        }
        return last < 0 ? 0 : last - first + 1;
    }

    public double getTrackWidth() {
        return trackWidth;
    }

    public double getTargetY() {
        return targetY;
    }

    /**
     * The kind of track to create from this selection: a track of the kind is made at the end of
     * the target group's main tracks, and becomes the created track.
     */
    public void setEntry(EntryKey entry) {
        this.entry = entry;
        final TypedTreeGroup group = trackTarget.get();
        if (group != null && entry != null) {
            final Track2 track = group.createTrack(TrackContentType.valueOf(entry.name()));
            group.insertTracks(java.util.Collections.<TypedNode>singletonList(track), group.getMainCount(), false, null);
            setCreatedTrack(track);
        }
    }

    public EntryKey getEntryKey() {
        return entry;
    }

    public void setCreatedTrack(Object track) {
        this.createdTrack = track;
    }

    /**
     * The track the last operation with this selection created, or null.
     */
    public Object getCreatedTrack() {
        return createdTrack;
    }

    /** An insertion of the picked items is made in the project's root group. */
    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return trackTarget.get();
    }

    /**
     * What an insertion of the picked items carries: their clipboard content (tracks, devices or
     * clips, as copy and paste make it); null when they are none of these.
     */
    @Override
    public Session resolve(com.drarovan.ramona.core.Group group) {
        return com.drarovan.flt.document.core.iface.AudioTrack.clipboardOf(new java.util.ArrayList(getSelectedItems()));
    }

    @Override
    public DeviceInsertAction getAction() {
        return action;
    }

    @Override
    public void setAction(DeviceInsertAction action) {
        this.action = action;
    }

    /** A selection has no extensions. */
    @Override
    public Object getExtension(Class type) {
        return null;
    }
}
