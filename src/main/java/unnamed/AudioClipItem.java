package unnamed;

/**
 * An audio clip of the arranger, as the clip lane tells audio clips from the others when it shows
 * one in the editor. The library's audio clip files are AudioClipFileItem (split by role, D2).
 */
public interface AudioClipItem {
}
