package unnamed;

/**
 * TODO
 */
public class NoteWithFilterInserter {
}
