package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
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

    public TrackBase getPrimaryTrack() {
        return primaryTrack;
    }

    /** Makes the track the primary one; null leaves no primary track. */
    public void setPrimaryTrack(TrackBase track) {
        primaryTrack = track;
        primaryTrackName.setValue(track == null ? "" : track.getName());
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
}
