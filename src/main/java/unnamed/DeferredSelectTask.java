/*
 * Selects the pending item in the owner's automation source, reading it only when this runs.
 */
package unnamed;

class DeferredSelectTask implements Runnable {
   final DeferredItemTask owner;

   DeferredSelectTask(DeferredItemTask owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.owner.getAutomationSource().select(this.owner.item);
   }
}
