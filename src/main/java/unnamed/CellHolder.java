package unnamed;

/**
 * A cell of a table: the row's value and the component that shows it in one column.
 */
public class CellHolder {
    private final Object value;
    private final Component component;

    public CellHolder(Object value, Component component) {
        this.value = value;
        this.component = component;
    }

    public Object getValue() {
        return value;
    }

    public Component getComponent() {
        return component;
    }
}
