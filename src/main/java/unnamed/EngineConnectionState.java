package unnamed;

/**
 * Whether a project's audio engine is connected.
 */
public enum EngineConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
