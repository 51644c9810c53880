package unnamed;

/**
 * An element with state of its own.
 */
public interface StatefulElement {
}
