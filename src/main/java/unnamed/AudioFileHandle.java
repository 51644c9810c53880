package unnamed;

/**
 * A handle to an audio file that the file factory made.
 */
public interface AudioFileHandle {
}
