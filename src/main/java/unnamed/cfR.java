package unnamed;

/**
 * The source a command was run from.
 */
public interface cfR {
}
