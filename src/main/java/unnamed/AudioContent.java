package unnamed;

/**
 * Clip content that holds audio.
 */
public interface AudioContent extends ClipContent {
}
