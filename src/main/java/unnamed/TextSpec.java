package unnamed;

/**
 * How text is turned into notes to insert.
 */
public interface TextSpec {

    /** The notes text is turned into. */
    NoteSpec withText(String text);
}
