package unnamed;

/**
 * How an element finds the owner it belongs to.
 */
public interface ElementMode {
}
