package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.undo.UndoContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracks selected in a document view: the primary track, which the editors follow, and the
 * others selected with it, together with the slot of the primary track's content that is shown.
 * The primary track's name is given as a value that follows the selection. As the view's track
 * cursor it moves through the tracks in the order the arranger shows them (a group track, then its
 * tracks), and into and out of groups; the tracks it selects are the document's selection.
 */
public class TrackSelection implements TrackCursor {
    private final List<TrackBase> selected = new ArrayList<TrackBase>();
    private final SvgIcon primaryTrackName = new SvgIcon("");
    private TrackBase primaryTrack;
    private int slotIndex;
    /** The root track group of the view the selection belongs to: new tracks go there when no track is selected. */
    private final Object root;

    public TrackSelection() {
        this(null);
    }

    public TrackSelection(Object root) {
        this.root = root;
    }

    /** The group of the primary track, or null (no primary track, or undo took it out of its group). */
    private TypedTreeGroup getPrimaryGroup() {
        return primaryTrack instanceof unnamed.TrackBase ? ((unnamed.TrackBase) primaryTrack).findAncestor(TypedTreeGroup.class) : null;
    }

    /** The group of the primary track; without one, the root group of the view (or null). */
    private TypedTreeGroup getTargetGroup() {
        final TypedTreeGroup group = getPrimaryGroup();
        return group != null ? group : root instanceof TypedTreeGroup ? (TypedTreeGroup) root : null;
    }

    /** Right after the primary track in its group; without one, after the group's main tracks. */
    private int getInsertIndex(TypedTreeGroup group) {
        return getPrimaryGroup() != null ? group.indexOf(primaryTrack) + 1 : group.getMainCount();
    }

    public TrackBase getPrimaryTrack() {
        return primaryTrack;
    }

    /** Makes the track the primary one; null leaves no primary track. */
    public void setPrimaryTrack(TrackBase track) {
        primaryTrack = track;
        primaryTrackName.setValue(track == null ? "" : track.getName());
        model.activeState.setValue(Boolean.valueOf(track != null));
    }

    public List<TrackBase> getSelectedTracks() {
        return Collections.unmodifiableList(selected);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Selects the tracks; the first becomes the primary track. They are the document's selection
     * from then on, which cut, copy, paste and duplicate act on.
     */
    public void select(List<TrackBase> tracks) {
        selected.clear();
        selected.addAll(tracks);
        setPrimaryTrack(tracks.isEmpty() ? null : tracks.get(0));
        model.selection.setValue(new ArrayList<TrackBase>(selected));
        if (root instanceof TypedTreeGroup && ((TypedTreeGroup) root).getProject() != null) {
            ((TypedTreeGroup) root).getProject().LgY((TypedTreeGroup) root, new ArrayList<Object>(selected));
        }
    }

    /** Adds the track to the selected tracks (as a shift-click does); the primary track stays. */
    public void add(TrackBase track) {
        if (selected.contains(track)) {
            return;
        }
        final List<TrackBase> tracks = new ArrayList<TrackBase>(selected);
        tracks.add(track);
        select(tracks);
    }

    /** The tracks of the view's root group in the order the arranger shows them: each group track followed by its tracks, effect tracks last. */
    public List<TrackBase> getTracksInOrder() {
        final List<TrackBase> tracks = new ArrayList<TrackBase>();
        if (root instanceof TypedTreeGroup) {
            addTracksInOrder((TypedTreeGroup) root, tracks);
        }
        return tracks;
    }

    private static void addTracksInOrder(TypedTreeGroup group, List<TrackBase> tracks) {
        for (final Object track : group.getChildren()) {
            tracks.add((TrackBase) track);
            if (track instanceof TypedTreeGroup) {
                addTracksInOrder((TypedTreeGroup) track, tracks);
            }
        }
    }

    // The selection as the track cursor of the document's view

    /** The track after the primary one as the arranger shows them; null at the last. */
    @Override
    public Object getNextTrack() {
        final List<TrackBase> tracks = getTracksInOrder();
        final int index = tracks.indexOf(primaryTrack);
        return index >= 0 && index + 1 < tracks.size() ? tracks.get(index + 1) : null;
    }

    /** The track before the primary one as the arranger shows them; null at the first. */
    @Override
    public Object getPreviousTrack() {
        final List<TrackBase> tracks = getTracksInOrder();
        final int index = tracks.indexOf(primaryTrack);
        return index > 0 ? tracks.get(index - 1) : null;
    }

    /** Selects the track alone. */
    @Override
    public void select(Object track) {
        select(new ArrayList<TrackBase>(Collections.singletonList((TrackBase) track)));
    }

    /**
     * The arranger lays every track's lane out one under the other from its top, so the selected
     * track is in view already: there is nothing to scroll.
     */
    @Override
    public void scrollToSelection() {
    }

    /** Selects the group track the primary track is in, unless that is the view's root group. */
    @Override
    public void selectParent() {
        final TypedTreeGroup group = getPrimaryGroup();
        if (group != null && group != root) {
            select((Object) group);
        }
    }

    /** Selects the first track of the primary track when it is a group track that holds any. */
    @Override
    public void selectFirstChild() {
        if (primaryTrack instanceof TypedTreeGroup && ((TypedTreeGroup) primaryTrack).getMainTrackCount() > 0) {
            select((Object) ((TypedTreeGroup) primaryTrack).getMainTrack(0));
        }
    }

    /** The cursor's value: the primary track. */
    @Override
    public Object getValue() {
        return primaryTrack;
    }

    /** Selects the track given alone; null selects none. */
    @Override
    public void setValue(Object track) {
        select(track == null ? new ArrayList<TrackBase>() : new ArrayList<TrackBase>(Collections.singletonList((TrackBase) track)));
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    /** The listener hears each change of the selected tracks. */
    @Override
    public void addListener(EventListener listener) {
        model.selection.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        model.selection.removeListener(listener);
    }

    public LabelValue getPrimaryTrackName() {
        return primaryTrackName;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    /**
     * Adds a new track of the type right after the primary track, in the primary track's group,
     * and makes it the selected track. Without a primary track it goes at the end of the root
     * group's main tracks; with no group to add to: null.
     */
    public Track2 createTrack(TrackType type) {
        final TypedTreeGroup group = getTargetGroup();
        if (group == null) {
            return null;
        }
        final Track2 track = Track2.create();
        track.setContentType(type == TrackType.AUDIO ? TrackContentType.AUDIO : TrackContentType.INSTRUMENT);
        final List<TypedNode> tracks = new ArrayList<TypedNode>();
        tracks.add(track);
        group.insertTracks(tracks, getInsertIndex(group), false, UndoContext.of(group.getProject()));
        select(new ArrayList<TrackBase>(Collections.singletonList(track)));
        return track;
    }

    /** Adds a new effect track at the end of the primary track's group's effect tracks and selects it. */
    public Track2 createEffectTrack() {
        final TypedTreeGroup group = getTargetGroup();
        if (group == null) {
            return null;
        }
        final Track2 track = Track2.create();
        track.setTrackKind(TrackKind.EFFECT_TRACK);
        final List<Track2> tracks = new ArrayList<Track2>();
        tracks.add(track);
        group.insertEffects(tracks, group.getEffectTracks().size(), false, UndoContext.of(group.getProject()));
        select(new ArrayList<TrackBase>(Collections.singletonList(track)));
        return track;
    }

    private final Model model = new Model();

    /** The selection as values that widgets bind to. */
    public Model getModel() {
        return model;
    }

    /** The selected tracks, and whether a track is selected, as values that listeners follow. */
    public static final class Model {
        private final ValueCell selection = new ValueCell(Collections.emptyList());
        private final ValueCell activeState = new ValueCell(Boolean.FALSE);

        /** The selected tracks, as a list. */
        public ValueCell getSelection() {
            return selection;
        }

        /** Whether a primary track is selected. */
        public ValueCell getActiveState() {
            return activeState;
        }
    }

    /**
     * Adds a new, empty group track right after the primary track, in the primary track's group
     * (a group of the same kind, which that group makes), and makes it the selected track. Without
     * a primary track it goes at the end of the root group's main tracks.
     */
    public TypedTreeGroup createGroupTrack() {
        final TypedTreeGroup group = getTargetGroup();
        if (group == null) {
            return null;
        }
        final TypedTreeGroup newGroup = group.createContainer();
        final List<TypedNode> tracks = new ArrayList<TypedNode>();
        tracks.add(newGroup);
        group.insertTracks(tracks, getInsertIndex(group), false, UndoContext.of(group.getProject()));
        select(new ArrayList<TrackBase>(Collections.<TrackBase>singletonList(newGroup)));
        return newGroup;
    }
}
