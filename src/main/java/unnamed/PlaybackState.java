package unnamed;

/**
 * Whether a transport or track plays.
 */
public enum PlaybackState {
    STOPPED,
    PLAYING,
    RECORDING
}
