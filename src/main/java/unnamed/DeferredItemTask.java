/*
 * Delays a selection by two hops: running this schedules a DeferredSelectTask on the owner's
 * scheduler.
 */
package unnamed;

class DeferredItemTask implements Runnable {
   AutomationTarget item;
   final AutomationLaneController owner;

   public DeferredItemTask(AutomationLaneController owner, AutomationTarget item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public void run() {
      this.owner.getScheduler().schedule(new DeferredSelectTask(this));
   }
}
