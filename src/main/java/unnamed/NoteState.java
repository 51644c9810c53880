package unnamed;

/**
 * TODO
 */
public interface NoteState {
}
