package unnamed;

/**
 * The data of a cell widget.
 */
public interface CellWidgetData extends WidgetData, com.drarovan.ramona.core.Context2 {
}
