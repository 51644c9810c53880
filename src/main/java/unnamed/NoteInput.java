package unnamed;

/**
 * A note input, as the timeline code reads it.
 */
public interface NoteInput {
    void noteOff(int index, int index1, float value);

    Object noteOn(int index, int index1, float value);
}
