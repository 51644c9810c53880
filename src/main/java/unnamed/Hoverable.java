package unnamed;

/**
 * A hoverable, as the timeline code reads it.
 */
public interface Hoverable {
}
