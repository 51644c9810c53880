package unnamed;

/**
 * Type of the widgets that show one item.
 */
public interface ItemWidgetType {
}
