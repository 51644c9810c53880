package unnamed;

/**
 * The data of a cell widget.
 */
public interface CellWidgetData extends WidgetData {
}
