package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Places children in the cells of a grid: each column is as wide as its widest child, each row as
 * high as its tallest, with the column and row spacing between them.
 */
public class GridPane extends Component {
    private final List<Component> children = new ArrayList<>();
    private final List<int[]> cells = new ArrayList<>();
    private final AtomicInteger columnSpacing = new AtomicInteger();
    private final AtomicInteger rowSpacing = new AtomicInteger();

    protected GridPane() {
    }

    public static GridPane create() {
        return new GridPane();
    }

    public AtomicInteger columnSpacing() {
        return columnSpacing;
    }

    public AtomicInteger rowSpacing() {
        return rowSpacing;
    }

    public void add(final Component child, final int column, final int row) {
        children.add(child);
        cells.add(new int[]{column, row});
        child.setParent(this);
        repaint();
    }

    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        final long[] widths = new long[extent(0)];
        final long[] heights = new long[extent(1)];
        fill(widths, heights);
        for (int i = 0; i < children.size(); i++) {
            final int[] cell = cells.get(i);
            long left = 0, top = 0;
            for (int c = 0; c < cell[0]; c++) {
                left += widths[c] + columnSpacing.get();
            }
            for (int r = 0; r < cell[1]; r++) {
                top += heights[r] + rowSpacing.get();
            }
            children.get(i).setBounds(left, top, widths[cell[0]], heights[cell[1]]);
        }
    }

    /** The grid's size: its columns and rows with the spacing between them. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final long[] widths = new long[extent(0)];
        final long[] heights = new long[extent(1)];
        fill(widths, heights);
        long width = Math.max(0, widths.length - 1) * (long) columnSpacing.get();
        long height = Math.max(0, heights.length - 1) * (long) rowSpacing.get();
        for (final long w : widths) {
            width += w;
        }
        for (final long h : heights) {
            height += h;
        }
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    /** The number of columns (axis 0) or rows (axis 1) the cells take. */
    private int extent(final int axis) {
        int count = 0;
        for (final int[] cell : cells) {
            count = Math.max(count, cell[axis] + 1);
        }
        return count;
    }

    /** Each column as wide as its widest child, each row as high as its tallest. */
    private void fill(final long[] widths, final long[] heights) {
        for (int i = 0; i < children.size(); i++) {
            final int[] cell = cells.get(i);
            widths[cell[0]] = Math.max(widths[cell[0]], children.get(i).getNaturalSize().getWidth());
            heights[cell[1]] = Math.max(heights[cell[1]], children.get(i).getNaturalSize().getHeight());
        }
    }
}
