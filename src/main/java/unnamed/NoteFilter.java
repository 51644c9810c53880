package unnamed;

/**
 * A filter of notes by key range: its bytes are the lowest and, when there are two, the highest key.
 */
public interface NoteFilter {
    byte[] toBytes();
}
