package unnamed;

/**
 * Something that happened in a grid.
 */
public class GridEvent {
}
