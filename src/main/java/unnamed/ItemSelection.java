package unnamed;

import java.util.List;

/**
 * The items of a project picked for an operation, such as clips to copy or a preset to create a
 * track from; it records the track an operation created.
 */
public class ItemSelection extends ItemSelectionNode {

    private final int trackWidth;
    private final int targetY;
    private EntryKey entry;
    private Object createdTrack;

    public ItemSelection(List clips) {
        this(clips, 0, 0);
    }

    /**
     * Clips spanning trackWidth tracks, to be placed from row targetY.
     */
    public ItemSelection(List clips, int trackWidth, int targetY) {
        setItems(clips);
        setSelection(clips);
        this.trackWidth = trackWidth;
        this.targetY = targetY;
    }

    public List getClips() {
        return getItems();
    }

    public int getTrackWidth() {
        return trackWidth;
    }

    public int getTargetY() {
        return targetY;
    }

    /**
     * The kind of track to create from this selection.
     */
    public void setEntry(EntryKey entry) {
        this.entry = entry;
    }

    public EntryKey getEntry() {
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
}
