package unnamed;

/**
 * An item the pointer can hover.
 */
public interface HoverTarget {
}
