package unnamed;

/**
 * Something commands can be run on from a command view.
 */
public interface CommandTarget {
}
