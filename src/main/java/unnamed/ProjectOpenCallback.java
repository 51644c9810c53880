/*
 * Callback that receives an opened project. It refuses the project with a message if another
 * client owns it, and otherwise registers and opens it through the client. Errors go to the
 * client's error reporter.
 */
package unnamed;

class ProjectOpenCallback implements Callback2 {

   ProjectOpenCallback(final CommandApiClient manager, final Callback2 callback) {
      this.manager = manager;
      this.callback = callback;
   }

   public void handleProject(final Project prj) {
      if (prj.getOwner() != manager) {
         callback.onResult("Project is already opened by another client so cannot be edited");
         return;
      }
      manager.registerProject(prj);
      manager.openProject(callback, prj);
   }

   @Override
   public void onError(final Exception e) {
      manager.reportError((ClientCallback) callback, e);
   }

   @Override
   public void onResult(final Object o) {
      handleProject((Project) o);
   }

   
   final CommandApiClient manager;
   final Callback2 callback;
}
