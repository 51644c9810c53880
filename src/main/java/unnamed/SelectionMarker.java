package unnamed;

/**
 * A selection entity as the timeline renderers draw it: a paint target (its colour, whether it is
 * muted or holds the focus) that can be selected.
 */
public interface SelectionMarker extends SelectionEntity, PaintTarget {

    /** The entries of the selection, in descending index order. */
    ObservableList getEntries();

    /**
     * Changes the note of the target between start and end with the key and channel to the
     * velocity; the selection given is the state the change is made against.
     */
    void updateNote(double start, double end, int key, int channel, float velocity, NoteSelection selection);

    /** Adds a note between start and end with the key, channel and velocity to the target. */
    void applyNote(double start, double end, int key, int channel, float velocity);
}
