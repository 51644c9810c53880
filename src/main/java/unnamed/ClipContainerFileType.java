package unnamed;

/**
 * Marks the file types of files that hold several clips.
 */
public interface ClipContainerFileType {
}
