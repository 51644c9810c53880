/*
 * Keeps the list it is given, held by reference and not copied, ordered by
 * SortableItem.COMPARATOR, and checks that order with assertions.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

class SortedItemList extends ItemListBase {

   private final List items;

   public SortedItemList(List items, ListConfig config) {
      super(config);
      this.items = items;
   }

   @Override
   protected void insertSorted(SortableItem item) {
      int index = Collections.binarySearch(this.items, item, SortableItem.COMPARATOR);
      if(index < 0) {
         // binarySearch returns -(insertion point) - 1 for an absent item, so -index - 1 recovers
         // the slot; for example, -3 inserts at 2. An item that is equal under the comparator
         // replaces the match instead of being added as a duplicate.
         this.items.add(-index - 1, item);
      } else {
         assert Checks.check(index >= 0);
         assert Checks.check(index < this.items.size());
         this.items.set(index, item);
      }

      assert Checks.check(LaneListUtils.isSorted(this.items, SortableItem.COMPARATOR));
   }

   @Override
   public void onChange() {
      assert Checks.check(LaneListUtils.isSorted(this.items, SortableItem.COMPARATOR));
      super.onChange();
   }

   @Override
   public void onClear() {
      assert Checks.check(LaneListUtils.isSorted(this.items, SortableItem.COMPARATOR));
      super.onClear();
   }

   @Override
   public int size() {
      return this.items.size();
   }
}
