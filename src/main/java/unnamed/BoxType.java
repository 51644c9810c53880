package unnamed;

/**
 * Type of the boxes: widgets laid out as a rectangle of their own.
 */
public interface BoxType {
}
