package unnamed;

/**
 * TODO
 */
public interface NoteClipModel {
}
