package unnamed;

/**
 * A list given as a value, such as the children of a node in a browser.
 */
public interface ListValue {
}
