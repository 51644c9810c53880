/*
 * Lane filter that accepts exactly the items its collection contains. The collection is kept by
 * reference, so later changes to it change the result.
 */
package unnamed;

import java.util.Collection;

public class CollectionAcceptFilter implements LaneFilter {
   private final Collection items;

   public CollectionAcceptFilter(Collection collection) {
      this.items = collection;
   }

   @Override
   public boolean accepts(Object item) {
      return this.items.contains(item);
   }
}
