package unnamed;

/**
 * The folder a track's recorded file belongs to, as the track reports it.
 */
public interface FolderPath {
}
