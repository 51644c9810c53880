package unnamed;

/**
 * The data a cell of a lane shows.
 */
public interface CellData {

}
