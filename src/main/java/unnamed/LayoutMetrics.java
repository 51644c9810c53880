/*
 * Immutable holder of five layout values (scale, row and column counts, depth and offset), set
 * once in the constructor and only read afterwards, together with a shared GAP constant.
 */
package unnamed;

public class LayoutMetrics {
   /** The gap between neighbouring slots of a launcher row, in units: a one-unit line. */
   public static final int GAP = 1;

   private final double scale;
   private final int rowCount;
   private final int columnCount;
   private final int depth;
   private final int offset;

   /**
    * No checks are made: zero or negative counts are stored as given.
    */
   public LayoutMetrics(double scale, int rowCount, int columnCount, int depth, int offset) {
      this.scale = scale;
      this.rowCount = rowCount;
      this.columnCount = columnCount;
      this.depth = depth;
      this.offset = offset;
   }

   public double getScale() {
      return this.scale;
   }

   public int getRowCount() {
      return this.rowCount;
   }

   public int getColumnCount() {
      return this.columnCount;
   }

   public int getDepth() {
      return this.depth;
   }

   public int getOffset() {
      return this.offset;
   }
}
