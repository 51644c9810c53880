package unnamed;

/**
 * Marker for track models that hold note tracks.
 */
public interface NoteTrackModel {
}
