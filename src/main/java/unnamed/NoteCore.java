package unnamed;

/**
 * The core of a note-level object. It adds no members of its own.
 */
public interface NoteCore {
}
