package unnamed;

/**
 * The kind of an edit command.
 */
public enum CommandType {
    PASTE
}
