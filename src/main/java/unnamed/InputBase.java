package unnamed;

/**
 * Marker type that NoteInputListener extends; it declares no members.
 */
public interface InputBase {
}
