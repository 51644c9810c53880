package unnamed;

/**
 * A rectangle, as the connection painters draw around a group of slots.
 */
public interface RectangleShape {

}
