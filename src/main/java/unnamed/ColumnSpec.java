package unnamed;

import java.util.function.Function;

/**
 * A column of a tree list: its name, whether it lists the items flat (without the tree's
 * indentation, as filtered results are), and the factory that makes the cell of each item.
 */
public class ColumnSpec {
    private final String name;
    private final boolean flat;
    private Function<Object, Component> cellFactory;

    protected ColumnSpec(String name, boolean flat) {
        this.name = name;
        this.flat = flat;
    }

    public static ColumnSpec create(String name, boolean flat) {
        return new ColumnSpec(name, flat);
    }

    public String getName() {
        return name;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setCellFactory(Function<Object, Component> cellFactory) {
        this.cellFactory = cellFactory;
    }

    /** The cell component of the item, or null when no factory is set. */
    public Component createCell(Object item) {
        return cellFactory != null ? cellFactory.apply(item) : null;
    }
}
