/*
 * Table row holding four fixed values, exposed as columns 0 to 3: text, number, rank and label.
 */
package unnamed;

public class QuadTuple extends com.drarovan.ramona.core.RowData {
   private final String text;
   private final int number;
   private final int rank;
   private final String label;

   public QuadTuple(RowOwner parent, String text, int number, int rank, String label) {
      super(parent);
      this.text = text;
      this.number = number;
      this.rank = rank;
      this.label = label;
   }

   @Override
   public int getColumnCount() {
      return 4;
   }

   @Override
   public Object getColumn(int index) {
      // An out-of-range index trips this assert when assertions are on. Otherwise the default
      // branch throws IllegalStateException.
      assert index >= 0 && index < this.getColumnCount();

      return switch (index) {
         case 0 -> this.text;
         // The int columns come back boxed as Integer.
         case 1 -> this.number;
         case 2 -> this.rank;
         case 3 -> this.label;
         default -> throw new IllegalStateException();
      };
   }
}
