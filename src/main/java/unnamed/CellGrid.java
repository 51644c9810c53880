package unnamed;

import com.drarovan.base.geom.LongSize;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of components: each sits in a cell (column, row) and may span several columns and rows.
 * Columns are as wide as their widest component and rows as high as their highest, with the
 * spacing of each axis between them.
 */
public class CellGrid extends WidgetNode {

   /** The columns or the rows of the grid: how many there are at least, and the gap between them. */
   public static final class Axis {
      private final CellGrid grid;
      private int count;
      private int spacing;

      Axis(final CellGrid grid) {
         this.grid = grid;
      }

      /** Sets the gap between neighbouring columns or rows. */
      public void set(final int spacing) {
         setSpacing(spacing);
      }

      public void setValue(final int spacing) {
         setSpacing(spacing);
      }

      public void setSpacing(final int spacing) {
         this.spacing = spacing;
         grid.relayout();
      }

      /** Sets how many columns or rows there are at least, even when some stay empty. */
      public void setCount(final int count) {
         this.count = count;
         grid.relayout();
      }
   }

   private static final class Cell {
      final Component component;
      final int column;
      final int row;
      final int columnSpan;
      final int rowSpan;

      Cell(final Component component, final int column, final int row, final int columnSpan, final int rowSpan) {
         this.component = component;
         this.column = column;
         this.row = row;
         this.columnSpan = columnSpan;
         this.rowSpan = rowSpan;
      }
   }

   private final List<Cell> cells = new ArrayList<>();
   private final Axis columns = new Axis(this);
   private final Axis rows = new Axis(this);

   public static CellGrid create() {
      return new CellGrid();
   }

   protected CellGrid() {
   }

   public void add(final Component component, final int column, final int row) {
      add(component, column, row, 1, 1);
   }

   /** Puts the component in the cell, spanning the number of columns and rows. */
   public void add(final Component component, final int column, final int row, final int columnSpan, final int rowSpan) {
      assert component != null && column >= 0 && row >= 0 && columnSpan > 0 && rowSpan > 0;
      cells.add(new Cell(component, column, row, columnSpan, rowSpan));
      component.setParent(this);
      relayout();
   }

   /** Puts the component in the first row, in the column after the last one taken there. */
   public void add(final Component component) {
      int column = 0;
      for (final Cell cell : cells) {
         if (cell.row == 0) {
            column = Math.max(column, cell.column + cell.columnSpan);
         }
      }
      add(component, column, 0);
   }

   public void place(final Component component, final int column, final int row) {
      add(component, column, row);
   }

   public Axis getColumns() {
      return columns;
   }

   public Axis getRows() {
      return rows;
   }

   public Axis getColumnLayout() {
      return columns;
   }

   public Axis getRowLayout() {
      return rows;
   }

   public Axis getColumnSpacing() {
      return columns;
   }

   public Axis getRowSpacing() {
      return rows;
   }

   public Axis getColumnGap() {
      return columns;
   }

   public Axis getRowGap() {
      return rows;
   }

   private void relayout() {
      requestLayout();
   }

   /** The width of each column (horizontal) or the height of each row, from the one-cell components. */
   private long[] sizes(final boolean horizontal) {
      int n = horizontal ? columns.count : rows.count;
      for (final Cell cell : cells) {
         n = Math.max(n, horizontal ? cell.column + cell.columnSpan : cell.row + cell.rowSpan);
      }
      final long[] sizes = new long[n];
      for (final Cell cell : cells) {
         final int index = horizontal ? cell.column : cell.row;
         final int span = horizontal ? cell.columnSpan : cell.rowSpan;
         final long size = !cell.component.isVisible() ? 0
            : horizontal ? cell.component.measuredWidth() : cell.component.measuredHeight();
         if (span == 1) {
            sizes[index] = Math.max(sizes[index], size);
         }
      }
      return sizes;
   }

   private static long total(final long[] sizes, final int from, final int count, final int spacing) {
      long sum = 0;
      for (int i = from; i < from + count && i < sizes.length; i++) {
         sum += sizes[i];
      }
      return sum + (long) spacing * Math.max(0, count - 1);
   }

   @Override
   protected LongSize measure() {
      final long[] widths = sizes(true);
      final long[] heights = sizes(false);
      return new LongSize(total(widths, 0, widths.length, columns.spacing),
         total(heights, 0, heights.length, rows.spacing));
   }

   /** Places each component at the start of its cell, as large as the cells it spans (as far as the grid reaches). */
   @Override
   protected void layoutContent() {
      final long[] widths = sizes(true);
      final long[] heights = sizes(false);
      for (final Cell cell : cells) {
         final long x = cell.column == 0 ? 0 : total(widths, 0, cell.column, columns.spacing) + columns.spacing;
         final long y = cell.row == 0 ? 0 : total(heights, 0, cell.row, rows.spacing) + rows.spacing;
         final long w = total(widths, cell.column, cell.columnSpan, columns.spacing);
         final long h = total(heights, cell.row, cell.rowSpan, rows.spacing);
         // A grid smaller than its cells cuts them off at its edges.
         cell.component.setBounds(Math.min(x, getWidth()), Math.min(y, getHeight()),
            Math.max(0, Math.min(w, getWidth() - x)), Math.max(0, Math.min(h, getHeight() - y)));
      }
   }
}
