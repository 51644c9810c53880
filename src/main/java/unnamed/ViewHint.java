package unnamed;

/**
 * Marker for hints on how a document view wants to be shown.
 */
public interface ViewHint {
}
