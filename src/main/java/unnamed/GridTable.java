package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of cells laid out in columns and rows; each cell holds a label, placed at its column and
 * row.
 */
public class GridTable extends Component {
    /** The columns of a table: how many there are. */
    public static class Columns {
        private int count;

        public int getColumnCount() {
            return count;
        }

        public void setColumnCount(int count) {
            this.count = count;
        }
    }

    private final Columns columns = new Columns();
    private final Map<Long, TextLabel> cells = new HashMap<Long, TextLabel>();
    private boolean headerVisible;

    public GridTable() {
    }

    public Columns getColumns() {
        return columns;
    }

    /** Puts the label in the cell at the column and row, in place of the one there before. */
    public void setCell(TextLabel textLabel, int column, int row) {
        cells.put(key(column, row), textLabel);
    }

    /** The label in the cell at the column and row, or null. */
    public TextLabel getCell(int column, int row) {
        return cells.get(key(column, row));
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public void setHeaderVisible(boolean flag) {
        this.headerVisible = flag;
    }

    public static GridTable create() {
        return new GridTable();
    }

    private static long key(int column, int row) {
        return ((long) row << 32) | (column & 0xffffffffL);
    }
}
