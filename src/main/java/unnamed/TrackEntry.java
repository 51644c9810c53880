package unnamed;

/**
 * A track of a project as a preset collection selects it: by its key bytes.
 */
public interface TrackEntry {

    byte[] getKey();

    void setSelected(boolean selected);

    TrackInfo getTrackInfo();
}
