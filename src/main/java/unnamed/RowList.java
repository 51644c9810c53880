package unnamed;

/**
 * A list of rows, one for each of its items, made by the row factory.
 */
public class RowList extends AbstractObjectBase {
    private StretchSize width;

    public static RowList create() {
        return new RowList();
    }

    protected RowList() {
    }

    public void setRowFactory(ComponentModel factory) {
        setItemFactory(factory::createWidget);
    }

    /** The items the rows are made for, as a value that can be bound. */
    public ValueCell getRows() {
        return itemsProperty();
    }

    public void setWidth(StretchSize width) {
        this.width = width;
    }

    public StretchSize getWidthRule() {
        return width;
    }
}
