package unnamed;

/**
 * A model that holds notes laid out on x and y.
 */
public interface NoteStore {
}
