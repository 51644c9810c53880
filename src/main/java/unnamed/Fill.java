package unnamed;

/**
 * How a box's background is filled: a colour, shadows or nothing.
 */
public interface Fill {
}
