package unnamed;

/**
 * TODO
 */
public class NoteRangeInserter {
}
