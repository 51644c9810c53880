package unnamed;

/**
 * Marker type that Extension43 extends; it declares no members.
 */
public interface NoteExtension {
}
