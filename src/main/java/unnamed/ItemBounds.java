package unnamed;

/**
 * Marker for the bounds of the items of a slot.
 */
public interface ItemBounds {
}
