package unnamed;

/**
 * TODO
 */
public class NoteEventHandler {
}
