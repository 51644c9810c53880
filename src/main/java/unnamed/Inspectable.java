package unnamed;

/**
 * Marker for items that an inspector can show.
 */
public interface Inspectable {
}
