/*
 * Adapts a ListTarget to Callback2: each result is cast to List and passed to the target, and
 * errors are ignored.
 */
package unnamed;

import java.util.List;

final class TargetCallback implements Callback2 {
   final ListTarget target;

   TargetCallback(ListTarget target) {
      this.target = target;
   }

   @Override
   public void onError(Exception exception) {
   }

   public void onList(List list) {
      this.target.accept(list);
   }

   @Override
   public void onResult(Object param) {
      this.onList((List)param);
   }
}
