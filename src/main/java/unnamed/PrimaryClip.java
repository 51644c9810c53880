package unnamed;

/**
 * The primary clip of a note editor.
 */
public interface PrimaryClip {
}
