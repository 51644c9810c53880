package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A table over a list model: one row for each item, one cell for each column, and an action for
 * a click on a cell.
 */
public class TableBuilder extends Component {
    /** A click on a cell of the table. */
    public static final class ClickEvent {
        private final CellHolder cell;

        public ClickEvent(CellHolder cell) {
            this.cell = cell;
        }

        public Object getCell() {
            return cell;
        }
    }

    private final List<ColumnBuilder> columns = new ArrayList<>();
    private SortedListModel model;
    private String style;
    private boolean headerHidden;
    private Consumer<ClickEvent> onClick;

    protected TableBuilder() {
    }

    public static TableBuilder create() {
        return new TableBuilder();
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }

    public void setHeaderHidden(boolean headerHidden) {
        this.headerHidden = headerHidden;
    }

    public boolean isHeaderHidden() {
        return headerHidden;
    }

    public void addColumn(ColumnBuilder column) {
        columns.add(column);
    }

    public void setModel(SortedListModel model) {
        this.model = model;
    }

    /** Takes its rows from the source. */
    public void setRowSource(RowSource rows) {
        setModel(rows);
    }

    public void setOnClick(Consumer<ClickEvent> onClick) {
        this.onClick = onClick;
    }

    /** The cell of the row and column, made from the row's item. */
    public CellHolder getCell(int row, int column) {
        final Object item = model.getItems().get(row);
        return new CellHolder(item, columns.get(column).createCell(item));
    }

    /** A click on the cell runs the table's click action. */
    public void click(int row, int column) {
        if (onClick != null) {
            onClick.accept(new ClickEvent(getCell(row, column)));
        }
    }

    public int getRowCount() {
        return model != null ? model.getItems().size() : 0;
    }

    /** The table's columns, in the order they are shown. */
    public List<ColumnBuilder> getColumns() {
        return java.util.Collections.unmodifiableList(columns);
    }
}
