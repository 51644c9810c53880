/*
 * Task that calls increment on its SharedRef each time accepts runs while the supplied condition
 * holds. It accepts in every case and always refines a match to MATCHES_SOME_FILES_IN_DIRECTORY,
 * whatever context it is given.
 */
package unnamed;

import java.util.function.BooleanSupplier;

class ConditionalDirectoryFilter extends Task {
   private final BooleanSupplier condition;
   private final SharedRef action;

   public ConditionalDirectoryFilter(BooleanSupplier condition, SharedRef action) {
      assert AssertionHelper.check(condition != null);

      assert AssertionHelper.check(action != null);

      // With assertions enabled, the checks also require the reference to own its target.
      assert AssertionHelper.check(action.isOwnsTarget());

      this.condition = condition;
      this.action = action;
   }

   @Override
   public void reset() {
   }

   @Override
   protected boolean accepts() {
      if (this.condition.getAsBoolean()) {
         this.action.increment();
      }

      // Returns true whether or not the condition held, so only the increment depends on it.
      return true;
   }

   @Override
   protected DirectoryMatch refine(DirectoryMatch ctx) {
      return DirectoryMatch.MATCHES_SOME_FILES_IN_DIRECTORY;
   }

   @Override
   protected void finish() {
   }
}
