package unnamed;

/**
 * The kinds of signal an endpoint carries.
 */
public enum SignalType {
    /**
     * Indicates a signal type containing audio samples.
     */
    AUDIO,
    /**
     * Indicates a signal type containing notes.
     */
    NOTE
}
