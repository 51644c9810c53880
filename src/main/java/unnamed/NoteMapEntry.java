package unnamed;

/**
 * The entry of a selection map for one clip editor: the indices of its selected notes.
 */
public interface NoteMapEntry {

    int[] getIndices();
}
