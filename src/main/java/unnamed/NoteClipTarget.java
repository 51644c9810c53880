package unnamed;

/**
 * A note clip that can be exported.
 */
public interface NoteClipTarget {
}
