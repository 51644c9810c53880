package unnamed;

/**
 * Whether a document is connected to its audio engine.
 */
public enum xAU {
    DISCONNECTED,
    CONNECTED
}
