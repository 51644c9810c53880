package unnamed;

/**
 * How far a project's connection to the audio engine has come.
 */
public enum ConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
