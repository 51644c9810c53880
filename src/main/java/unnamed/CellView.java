package unnamed;

/**
 * Gives the text of the cells of a grid from their values.
 */
public interface CellView extends ValueFormatter {
}
