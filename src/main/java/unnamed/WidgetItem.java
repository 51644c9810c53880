package unnamed;

/**
 * An item that a panel shows as a widget, known by its name.
 */
public interface WidgetItem {

    String getName();
}
