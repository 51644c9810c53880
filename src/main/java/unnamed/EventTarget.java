package unnamed;

/**
 * What an event listener hands the events it dispatches to.
 */
public interface EventTarget {
}
