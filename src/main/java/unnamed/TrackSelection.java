package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.undo.UndoContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracks selected in a document view: the primary track, which the editors follow, and the
 * others selected with it, together with the slot of the primary track's content that is shown.
 * The primary track's name is given as a value that follows the selection.
 */
public class TrackSelection {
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

    /** Selects the tracks; the first becomes the primary track. */
    public void select(List<TrackBase> tracks) {
        selected.clear();
        selected.addAll(tracks);
        setPrimaryTrack(tracks.isEmpty() ? null : tracks.get(0));
        model.selection.setValue(new ArrayList<TrackBase>(selected));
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
