package unnamed;

/**
 * TODO
 */
public interface NoteTrackModel {
}
