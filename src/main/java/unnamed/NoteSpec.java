package unnamed;

/**
 * TODO
 */
public interface NoteSpec {
}
