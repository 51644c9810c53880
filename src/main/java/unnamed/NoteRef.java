package unnamed;

/**
 * A note ref, as the timeline code reads it.
 */
public interface NoteRef extends ValueItem {
    MidiNoteTarget getTarget();

    /** The note the ref stands for. */
    Object getNote();
}
