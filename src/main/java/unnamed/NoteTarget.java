package unnamed;

/**
 * A track as the target of notes, as its group orders its effect tracks.
 */
public interface NoteTarget {
}
