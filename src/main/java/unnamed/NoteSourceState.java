package unnamed;

/**
 * TODO
 */
public class NoteSourceState {
}
