package unnamed;

/**
 * What holds the warp markers of audio.
 */
public interface WarpContainer {
}
