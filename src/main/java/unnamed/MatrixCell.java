package unnamed;

/**
 * A cell of a matrix of values: its column and row, and the value it shows.
 */
public class MatrixCell extends AbstractTimelineBase {

    private final int column;
    private final int row;
    private float value;

    protected MatrixCell(final int column, final int row, final float value) {
        this.column = column;
        this.row = row;
        this.value = value;
    }

    public static MatrixCell create(final int column, final int row, final float value) {
        return new MatrixCell(column, row, value);
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public float getValue() {
        return value;
    }

    /** Shows value, repainting the cell when it changes. */
    public void setValue(final float value) {
        if (value != this.value) {
            this.value = value;
            repaint();
        }
    }
}
