package unnamed;

/**
 * A hoverable, as the timeline code reads it.
 */
public interface Hoverable {
    /** Whether the pointer is over it. */
    boolean isHovered();
}
