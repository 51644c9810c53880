package unnamed;

/**
 * The data a cell of a lane shows; it hosts the widget the cell becomes.
 */
public interface CellData extends WidgetHost {

}
