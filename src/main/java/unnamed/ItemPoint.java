package unnamed;

/**
 * A point of an item that a new point is inserted at. It adds no members of its own.
 */
public interface ItemPoint {
}
