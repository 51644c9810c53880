package unnamed;

/**
 * An item that a chevron renderer draws as a shape on the timeline.
 */
public interface ItemShape {
}
