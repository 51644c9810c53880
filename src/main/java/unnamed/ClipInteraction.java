package unnamed;

/**
 * Marker type that NoteSelectable extends; it declares no members.
 */
public interface ClipInteraction {
}
