package unnamed;

/**
 * How a cell of a grid behaves.
 */
public interface GridCellMode {
}
