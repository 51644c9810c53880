package unnamed;

/**
 * Walks over the notes of a clip while they are painted; painters get it with each note so that
 * they can tell where in the clip the note lies.
 */
public interface NoteCursor {

}
