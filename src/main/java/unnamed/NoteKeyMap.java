package unnamed;

/**
 * The notes of a clip sorted into rows, one per channel and key.
 */
public interface NoteKeyMap {

    /** The row of the key on the channel; with create false, null when it has no notes. */
    NoteRow getNoteRow(int channel, int key, boolean create);
}
