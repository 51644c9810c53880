package unnamed;

/**
 * A table column that shows one value of each row's item: the getter reads the value and the
 * cell model makes the widget that shows it. Its width is a share of the table's width.
 */
public class TableColumn extends ColumnBuilder {
    private ComponentModel cellModel;
    private ValueGetter valueGetter;
    private float width = 1.0F;

    protected TableColumn(String name) {
        super(name);
    }

    public static TableColumn create(String name) {
        return new TableColumn(name);
    }

    public void setCellModel(ComponentModel cellModel) {
        this.cellModel = cellModel;
    }

    public void setValueGetter(ValueGetter valueGetter) {
        this.valueGetter = valueGetter;
    }

    /** The share of the table's width that the column takes. */
    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    /** The cell model's widget for the value the getter reads from the row's item. */
    @Override
    @SuppressWarnings("unchecked")
    public Component createCell(Object item) {
        if (valueGetter == null || cellModel == null) {
            return super.createCell(item);
        }
        return cellModel.createWidget(valueGetter.getValue(item));
    }
}
