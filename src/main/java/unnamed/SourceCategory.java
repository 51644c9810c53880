package unnamed;

/**
 * Where the sources of a kind keep their content: on this computer, or on a server.
 */
public enum SourceCategory {
    LOCAL,
    REMOTE
}
