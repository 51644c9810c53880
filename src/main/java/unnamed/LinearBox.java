package unnamed;

/**
 * A row or column of widgets, with stretches that take up the spare space.
 */
public class LinearBox extends RowLayout {
    protected LinearBox(final int direction, final long gap) {
        super(direction, gap);
    }

    public static LinearBox createRow() {
        return new LinearBox(ROW, 0);
    }

    public static LinearBox createColumn() {
        return new LinearBox(COLUMN, 0);
    }

    /** A row for the horizontal orientation, a column for the vertical one. */
    public static LinearBox create(final com.drarovan.base.geom.Orientation orientation) {
        return orientation.isHorizontal() ? createRow() : createColumn();
    }

    public static LinearBox createSpacedRow(final int gap) {
        return new LinearBox(ROW, gap);
    }

    public void addStretch() {
        addFiller();
    }

    /** Where the children sit across the box, from 0 (start) to 1 (end). */
    public void setAlignment(final float alignment) {
        setChildAlignment(alignment);
    }

    public BooleanSetting2 getVisibleProperty() {
        return visibleProperty();
    }
}
